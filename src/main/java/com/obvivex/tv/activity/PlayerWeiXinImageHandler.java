/*
 * Handles message 12 by calling playNext with the Boolean carried in msg.obj; other messages are
 * ignored.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.os.Message;

class PlayerWeiXinImageHandler extends Handler {
    final PlayerWeiXinImageActivity activity;

    PlayerWeiXinImageHandler(PlayerWeiXinImageActivity playerWeiXinImageActivity) {
        this.activity = playerWeiXinImageActivity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 12:
                // msg.obj must be a non-null Boolean, or the cast or the unboxing throws.
                this.activity.playNext(((Boolean) msg.obj).booleanValue());
            default:
        }
    }
}
