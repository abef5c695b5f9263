/*
 * Confirms a delete-all from the dialog: closes it, logs, and asks the fragment to delete
 * collects.
 */
package com.obvivex.tv.fragment;

import android.app.Dialog;
import android.view.View;

import com.obvivex.tv.common.utils.Logger2;

class MVCollectConfirmDeleteListener implements View.OnClickListener {

	final MVCollectFragment fragment;
	private final Dialog dialog;

	MVCollectConfirmDeleteListener(MVCollectFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Logger2.debug(MVCollectFragment.TAG, "comfirm del");
		// Type "1" is the value MVCollectDeleteCallback treats as delete-all; the id is passed
		// empty for this case.
		fragment.deleteCollect("", "1");
	}
}
