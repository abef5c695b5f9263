/*
 * Dialog button listener that dismisses the dialog and then asks PlayerTVFragment to submit its
 * error log.
 */
package com.obvivex.tv.fragment;

import android.content.DialogInterface;

class ErrorLogDialogClickListener implements DialogInterface.OnClickListener {

	final PlayerTVFragment fragment;

	ErrorLogDialogClickListener(PlayerTVFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
		fragment.submitErrorLog();
	}
}
