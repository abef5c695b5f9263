/*
 * Dismisses the version update activity's progress dialog when the status callback fires, whatever
 * the status, but only if the dialog exists and is showing.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.callback.BooleanStatusListener;

class VersionDismissCallback implements BooleanStatusListener {
	final SettingVersionUpdateActivity activity;

	VersionDismissCallback(SettingVersionUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBack(boolean status) {
		if ((this.activity.progressDialog != null) && (this.activity.progressDialog.isShowing()))
			this.activity.progressDialog.dismiss();
	}
}
