/*
 * Disconnects and discards the owner's connection when built with shouldDisconnect true, and does
 * nothing when it is false. The connection must be non-null when this runs.
 */
package com.obvivex.tv.common.utils;

class DisconnectTask implements Runnable {
    private final boolean shouldDisconnect;
    final XmppConnectioned owner;

    DisconnectTask(XmppConnectioned connectioned, boolean shouldDisconnect) {
        this.owner = connectioned;
        this.shouldDisconnect = shouldDisconnect;
    }

    @Override
    public void run() {
        if (shouldDisconnect) {
            owner.connection.disconnect();
            owner.connection = null;
        }
    }
}
