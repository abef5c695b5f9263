/*
 * Closes the given dialog on click and changes nothing else.
 */
package com.obvivex.tv.fragment;

import android.app.Dialog;
import android.view.View;

class MVCollectCancelListener implements View.OnClickListener {

	final MVCollectFragment fragment;
	private final Dialog dialog;

	MVCollectCancelListener(MVCollectFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		// Dismissing is the whole action; no collect data is touched.
		dialog.dismiss();
	}

}
