/*
 * Dialog button listener that only dismisses the dialog it was clicked in, leaving the fragment
 * untouched.
 */
package com.obvivex.tv.fragment;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {

	final PlayerTVFragment fragment;

	DismissDialogClickListener(PlayerTVFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
