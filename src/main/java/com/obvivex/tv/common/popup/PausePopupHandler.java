/*
 * Delivers image URLs from WeixinImageCallback to PausePopup.loadImage on this handler's thread;
 * only message 9 is acted on, and all others, including the 10 that findViews sends, are ignored.
 */
package com.obvivex.tv.common.popup;

import android.os.Handler;
import android.os.Message;

class PausePopupHandler extends Handler {
    final PausePopup popup;

    PausePopupHandler(PausePopup popup) {
        this.popup = popup;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 9:
                String weixinUrl = (String) msg.obj;
                popup.loadImage(weixinUrl);
                break;
            default:
                break;
        }
    }
}
