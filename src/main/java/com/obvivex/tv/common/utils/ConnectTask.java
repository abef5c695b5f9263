/*
 * Builds a new connection configuration for the fixed server on the standard XMPP client port
 * 5222, with compression and TLS off and automatic reconnection allowed. It installs the new
 * connection and the credentials on the owner, then asks the owner to start connecting.
 */
package com.obvivex.tv.common.utils;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;

class ConnectTask implements Runnable{
    private final String username;
    private final String password;
    final XmppConnectioned owner;

    ConnectTask(XmppConnectioned connectioned, String username, String password) {
        this.owner = connectioned;
        this.username = username;
        this.password = password;
    }

    @Override
    public void run() {
        ConnectionConfiguration config = new ConnectionConfiguration("xmpp.streaming.example", 5222);
        config.setCompressionEnabled(false);
        config.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
        config.setReconnectionAllowed(true);
        owner.connection = new XMPPConnection(config);
        owner.userName = username;
        owner.userPassword = password;
        owner.startconnetion();
    }
}
