/*
 * On click, runs the image activity's menu action, then removes any pending messages with what 12
 * from the handler if the handler exists.
 */
package com.obvivex.tv.activity;

import android.view.View;

class PlayerWeiXinImageClickListener implements View.OnClickListener {
    final PlayerWeiXinImageActivity activity;

    PlayerWeiXinImageClickListener(PlayerWeiXinImageActivity playerWeiXinImageActivity) {
        this.activity = playerWeiXinImageActivity;
    }

    public void onClick(View v) {
        this.activity.viewPager.getCurrentItem();
        this.activity.executeMenu();
        if (this.activity.mHandler != null) {
            this.activity.mHandler.removeMessages(12);
        }
    }
}
