/*
 * Receives account info from WeiXinImageTask and passes its image URL to PausePopup: the URL is
 * decoded and posted as message 9 to the popup's handler, or the placeholder is shown when no info
 * arrives.
 */
package com.obvivex.tv.common.popup;

import android.os.Message;

import com.obvivex.tv.callback.EntityInfoReplyListener;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.XmppAccountInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class WeixinImageCallback implements EntityInfoReplyListener {
    final PausePopup popup;

    WeixinImageCallback(PausePopup popup) {
        this.popup = popup;
    }

    @Override
    public void back(XmppAccountInfo ent) {
        if (ent != null) {
            Logger2.i("===" + ent.toString());
            try {
                // Percent escapes and plus signs are decoded as UTF-8 first, so an encoded
                // "https%3A" prefix also becomes "http:".
                String imageUrl = URLDecoder.decode(ent.url, "UTF-8").replaceAll("https:", "http:");
                Logger2.i("===imageUrl:" + imageUrl);
                Message message = new Message();
                message.what = 9;
                message.obj = imageUrl;
                // Posting makes loadImage run on the handler's looper thread rather than inside
                // this callback.
                popup.handler.sendMessage(message);
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch is not expected to run.
                e.printStackTrace();
            }
        } else {
            // Here loadImage runs directly, on whichever thread delivers this callback.
            popup.loadImage("");
        }
    }
}
