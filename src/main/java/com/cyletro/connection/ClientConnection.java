/*
 * Binds a BaseConnection to an ImClient by forwarding each connection status change to the
 * client's connectInfo.
 */
package com.cyletro.connection;

import com.cyletro.type.ConnInfoType;

class ClientConnection extends BaseConnection {
	final ImClient client;

	ClientConnection(ImClient client, String host, int port) {
		super(host, port);
		this.client=client;
	}

	@Override
	public void connectInfo(ConnInfoType status) {
		client.connectInfo(status);
	}

}
