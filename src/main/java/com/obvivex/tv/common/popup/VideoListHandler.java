/*
 * Handler for VideoListPopup whose switch has only a default case, so every message is ignored.
 */
package com.obvivex.tv.common.popup;

import android.os.Handler;
import android.os.Message;

class VideoListHandler extends Handler {
    final VideoListPopup popup;

    VideoListHandler(VideoListPopup popup) {
        this.popup = popup;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
        }
    }
}
