/*
 * Stores each incoming chat body on the owning XmppConnectioned. When the body is non-empty, it
 * sends MSG_NEW_MESSAGE so the handler's parse case can process it later.
 */
package com.obvivex.tv.common.utils;

import android.text.TextUtils;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;

class ChatMessageListener implements MessageListener {

    final ChatCreatedListener parent;

    ChatMessageListener(ChatCreatedListener parent) {
        this.parent = parent;
      }

    @Override
    public void processMessage(Chat chat, Message message) {
        // The body is stored even when it is empty or null, overwriting the previous one.
        parent.owner.json = message.getBody();
        Logger2.i(new StringBuilder(String.valueOf(XmppConnectioned.TAG)).append("：").append(parent.owner.json).toString());
        if (!TextUtils.isEmpty(parent.owner.json) && parent.owner.handler != null)
            parent.owner.handler.sendEmptyMessage(XmppConnectioned.MSG_NEW_MESSAGE);
    }
}
