/*
 * Performs the blocking connect for the owner. It proceeds only if the owner is not marked
 * connected and has credentials and a connection object. It drops any live session, connects, then
 * hands off to handler message 4, which polls until the socket is up.
 */
package com.obvivex.tv.common.utils;

import org.jivesoftware.smack.SmackConfiguration;

class ConnectThread extends Thread {

    final XmppConnectioned owner;

    ConnectThread(XmppConnectioned connectioned) {
        this.owner = connectioned;
    }

    @Override
    public void run() {
        super.run();
        try {
            if (!owner.isXmppConnect) {
                if (owner.userName != null && owner.userPassword != null) {
                    if (owner.connection != null) {
                        if (owner.connection.isConnected())
                            try {
                                owner.connection.disconnect();
                            } catch (Exception e) {
                                Logger2.d(XmppConnectioned.TAG, "connection.disconnect() xmpp - Exception : " + e.getMessage());
                            }
                        // This sets Smack's reply timeout to 1000 ms globally, for every later
                        // request.
                        SmackConfiguration.setPacketReplyTimeout(1000);
                        owner.connection.connect();
                        Logger2.i("xmpp 开始连接");
                        if (owner.handler != null) {
                            // Cancels a pending message 9 restart and any older message 4, so only
                            // one poll chain runs.
                            owner.handler.removeMessages(9);
                            owner.handler.removeMessages(4);
                            owner.handler.sendEmptyMessage(4);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger2.d(XmppConnectioned.TAG, "xmpp - Exception : " + e.getMessage());
            // On failure, only the pending message 9 is cancelled; this block schedules no further
            // attempt.
            if (owner.handler != null) owner.handler.removeMessages(9);
        }
    }
}
