package com.obvivex.tv.common.utils;

import android.app.Activity;
import android.app.Dialog;

import com.obvivex.tv.widget.LoadingDialog;

/**
 * Loading dialog helpers; every method accepts a null dialog.
 */
public class DialogUtils {

	/**
	 * Creates the loading dialog for the activity without showing it; showDialog shows it.
	 */
	public static Dialog showProgressBar(Activity activity) {
		LoadingDialog dialog = new LoadingDialog(activity);
		// Touches outside the dialog do not close it.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	public static void showDialog(Dialog dialog) {
		// Showing a dialog that is already open, or dismissing a closed one, does nothing.
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}

	public static void dismissDialog(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
