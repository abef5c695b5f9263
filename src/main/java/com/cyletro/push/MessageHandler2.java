/*
 * Handles MESSAGE pushes by taking the From header as the sender and the body decoded as UTF-8
 * text, then calling the two-string receive that a subclass supplies.
 */
package com.cyletro.push;

import com.cyletro.connection.BaseConnection;
import com.cyletro.message.Message2;
import com.cyletro.type.PushType;

import java.io.UnsupportedEncodingException;

import static com.cyletro.type.HeaderType.*;

public abstract class MessageHandler2 extends MessageHandler {

	@Override
	public PushType getPushType() {
		return PushType.MESSAGE;
	}
	
	@Override
	public void receive(Message2 message2, BaseConnection conn) {
		String sender = message2.getHeader(From.name());
		String msgstr = null;
		try {
			// UTF-8 is required on every Java platform, so the catch below is not reached because
			// of the charset name.
			msgstr = new String(message2.getBody(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		receive(sender, msgstr);
	}

	public abstract void receive(String sender, String message);

}
