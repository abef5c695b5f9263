/*
 * Logs each message arriving on a chat it is attached to, with the chat participant and body, and
 * does nothing else with the message.
 */
package com.obvivex.tv.common.utils;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;

class AdvertMessageListener implements MessageListener {

    final XmppConnectioned owner;

    AdvertMessageListener(XmppConnectioned connectioned) {
        this.owner = connectioned;
    }

    /*****程序调用处理精准广告会话消息******/
    @Override
    public void processMessage(Chat chat, Message message) {
        Logger2.i("精准广告会话消息：" + chat.getParticipant() + "==" + message.getBody());
    }
}
