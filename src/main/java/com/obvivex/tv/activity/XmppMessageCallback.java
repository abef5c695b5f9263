/*
 * Wraps each non-null XMPP JSON result in a Message with what set to 16386 and sends it to the
 * home activity's handler. The result is dropped when it or the handler is null.
 */
package com.obvivex.tv.activity;

import android.os.Message;

import com.obvivex.tv.callback.XmppJsonListener;
import com.obvivex.tv.entities.XmppJsonInfo;

class XmppMessageCallback implements XmppJsonListener {
    final HomeFragmentActivity activity;

    XmppMessageCallback(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void back(XmppJsonInfo obj) {
        if (obj != null && this.activity.messageHandler != null) {
            Message msg = new Message();
            msg.obj = obj;
            msg.what = 16386;
            this.activity.messageHandler.sendMessage(msg);
        }
    }
}
