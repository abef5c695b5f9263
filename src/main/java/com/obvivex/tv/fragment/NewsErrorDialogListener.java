/*
 * Dialog button listener that closes the news player's error dialog and then has the fragment
 * submit its error log.
 */
package com.obvivex.tv.fragment;

import android.content.DialogInterface;

class NewsErrorDialogListener implements DialogInterface.OnClickListener {
	final PlayerNewsFragment fragment;

	NewsErrorDialogListener(PlayerNewsFragment n) {
		fragment = n;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		fragment.submitErrorLog();
	}
}
