/*
 * Dialog button listener for the news player whose click only closes the dialog, whichever button
 * was pressed.
 */
package com.obvivex.tv.fragment;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final PlayerNewsFragment fragment;

	DismissDialogListener(PlayerNewsFragment n) {
		fragment = n;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
