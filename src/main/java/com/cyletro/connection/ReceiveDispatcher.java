/*
 * Routes each parsed message, in registration order, to every handler of the connection whose push
 * type name equals the message's Type header. A message without a Type header reaches no handler.
 */
package com.cyletro.connection;

import com.cyletro.handler.MessageListener2;
import com.cyletro.message.Message2;
import com.cyletro.push.MessageHandler;
import com.cyletro.type.HeaderType;

class ReceiveDispatcher extends MessageListener2 {
	final BaseConnection connection;

	ReceiveDispatcher(BaseConnection connection) {
		this.connection = connection;
	}

	@Override
	public void receiveMessage(Message2 message) {
		for (MessageHandler messageHandler : connection.handlers) {
			if (messageHandler.getPushType().name()
					.equals(message.getHeader(HeaderType.Type.name()))) {
				try {
					messageHandler.receive(message, connection);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
		
			}

		}

	}
}
