/*
 * Click listener that dismisses the dialog given at construction, whichever view was clicked.
 */
package com.obvivex.tv.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	private final Dialog dialog;
	final CludMediaActivity activity;

	DialogDismissListener(CludMediaActivity activity, Dialog dialog1) {
		this.activity = activity;
		dialog = dialog1;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}
}
