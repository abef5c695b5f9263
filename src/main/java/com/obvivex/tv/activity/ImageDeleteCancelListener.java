/*
 * Cancel button of the image-delete dialog: it only dismisses the dialog it was built with and
 * leaves the activity untouched.
 */
package com.obvivex.tv.activity;

import android.app.Dialog;
import android.view.View;

class ImageDeleteCancelListener implements View.OnClickListener {
    final CludMediaShowImageActivity activity;
    private final Dialog dialog;

    ImageDeleteCancelListener(CludMediaShowImageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {
        dialog.dismiss();
    }
}
