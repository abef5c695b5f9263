/*
 * Sends a LIVE heartbeat over the connection every keeplive milliseconds, for a LoginHandler that
 * started it after login, until the connection closes or retry is switched off.
 */
package com.cyletro.push;

import com.cyletro.connection.BaseConnection;
import com.cyletro.message.Header;
import com.cyletro.message.Message2;
import com.cyletro.type.PushType;

import static com.cyletro.type.HeaderType.*;

/** 心跳线程 **/
class KeepAliveThread extends Thread {

	final LoginHandler handler;
	private final BaseConnection conn;

	KeepAliveThread(LoginHandler handler, BaseConnection connection) {
		this.handler = handler;
		this.conn = connection;
	}

	@Override
	public void run() {
		// 登录后才保持心跳
		if (handler.connected) {
			while (!conn.isMclose()) {
				// Each pass clears connected; only the retry-off exit below sets it back here.
				handler.connected = false;

				if (!conn.isIsretry()) {
					handler.connected = true;
					return;
				}
				try {
					conn.setKeeplive(handler.keeplive);
					Header[] headers1 = new Header[1];
					headers1[0] = new Header(Type.name(), PushType.LIVE.name());
					Message2 message1 = new Message2();
					message1.setHeaders(headers1);
					conn.SendMsg(message1);

					Thread.sleep(handler.keeplive);
				} catch (Exception e) {
					// Any exception, including an interrupt during the sleep, is printed and the
					// loop carries on.
					e.printStackTrace();
				}
			}
		}
	}

}
