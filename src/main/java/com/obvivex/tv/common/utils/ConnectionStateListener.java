/*
 * Logs Smack connection events and manages the handler's pending message 9, whose handler resets
 * state and restarts the connection. A clean close marks the owner disconnected and schedules that
 * restart 20 seconds later. An error close or a reconnect result just cancels any pending restart.
 */
package com.obvivex.tv.common.utils;

import org.jivesoftware.smack.ConnectionListener;

class ConnectionStateListener implements ConnectionListener {

    final XmppConnectioned owner;

    ConnectionStateListener(XmppConnectioned connectioned) {
        this.owner = connectioned;
    }

    @Override
    public void connectionClosed() {
        Logger2.i(XmppConnectioned.TAG + "=connectionClosed=");
        // With no handler nothing happens here, not even clearing isXmppConnect.
        if (owner.handler != null) {
            owner.isXmppConnect = false;
            owner.handler.removeMessages(9);
            owner.handler.sendEmptyMessageDelayed(9, 20000L);
        }
    }

    @Override
    public void connectionClosedOnError(Exception e) {
        Logger2.i(XmppConnectioned.TAG + "=connectionClosedOnError=" + e.toString());
        if (owner.handler != null) {
            owner.handler.removeMessages(9);
        }
    }

    @Override
    public void reconnectingIn(int seconds) {
        Logger2.i(XmppConnectioned.TAG + "=reconnectingIn=" + seconds);
    }

    @Override
    public void reconnectionFailed(Exception e) {
        Logger2.i(XmppConnectioned.TAG + "=reconnectionFailed=");
        if (owner.handler != null) {
            owner.handler.removeMessages(9);
        }
    }

    @Override
    public void reconnectionSuccessful() {
        Logger2.i(XmppConnectioned.TAG + "=reconnectionSuccessful=");
        if (owner.handler != null) {
            owner.handler.removeMessages(9);
        }
    }
}
