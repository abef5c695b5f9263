/*
 * Attaches a new ChatMessageListener to every chat the chat manager reports, whether it was opened
 * locally or by the remote side, so that incoming bodies reach the owner.
 */
package com.obvivex.tv.common.utils;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManagerListener;

class ChatCreatedListener implements ChatManagerListener {

    final XmppConnectioned owner;

    ChatCreatedListener(XmppConnectioned connectioned) {
        this.owner = connectioned;
    }

    @Override
    public void chatCreated(Chat chat, boolean createdLocally) {
        chat.addMessageListener(new ChatMessageListener(this));
    }
}
