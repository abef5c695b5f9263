/*
 * Confirm button of the delete-all dialog: it shows the activity's dialog, deletes every image for
 * activity.mediaInfo's openId, schedules message 201 one second later, replacing any pending one,
 * and dismisses its own dialog.
 */
package com.obvivex.tv.activity;

import android.app.Dialog;
import android.view.View;

class ImageDeleteConfirmListener implements View.OnClickListener {
    final CludMediaShowImageActivity activity;
    private final Dialog dialog;

    ImageDeleteConfirmListener(CludMediaShowImageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {
        activity.showDialog();
        // Without a mediaInfo or openId nothing is deleted, but 201 is still scheduled and the
        // dialog still closes.
        if (activity.mediaInfo != null && activity.mediaInfo.openId != null) {
            activity.deleteAllImage(activity.mediaInfo.openId);
        }
        activity.handler.removeMessages(201);
        activity.handler.sendEmptyMessageDelayed(201, 1000);
        dialog.dismiss();
    }
}
