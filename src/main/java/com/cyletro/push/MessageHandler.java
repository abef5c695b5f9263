/*
 * Base for push handlers: subclasses give their push type and handle messages, while netBreak and
 * close do nothing by default.
 */
package com.cyletro.push;

import com.cyletro.connection.BaseConnection;
import com.cyletro.message.Message2;
import com.cyletro.type.PushType;

public abstract class MessageHandler {

	public abstract PushType getPushType();

	public void netBreak() {

	}

	public abstract void receive(Message2 message2, final BaseConnection conn);

	public void close() {

	}

}
