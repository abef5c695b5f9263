/*
 * Handles the update dialog's negative button by dismissing the dialog only; no download starts
 * and no manager state changes.
 */
package com.obvivex.tv.common.utils;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {

    final AppUpdateManager manitor ;

    UpdateCancelListener(AppUpdateManager manitor) {
        this.manitor = manitor;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        dialogInterface.dismiss();
    }
}
