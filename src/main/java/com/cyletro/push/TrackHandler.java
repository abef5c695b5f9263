/*
 * Handles TRACK pushes by reading the Messageid and Result headers and handing both to the
 * subclass's track method; the connection is not used.
 */
package com.cyletro.push;

import com.cyletro.connection.BaseConnection;
import com.cyletro.message.Message2;
import com.cyletro.type.PushType;

import static com.cyletro.type.HeaderType.*;

public abstract class TrackHandler extends MessageHandler {

	@Override
	public PushType getPushType() {
		return PushType.TRACK;
	}

	@Override
	public void receive(Message2 message2, BaseConnection conn) {
		String id = message2.getHeader(Messageid.name());
		String result = message2.getHeader(Result.name());
		track(id, result);
	}
	
	public abstract void track(String id, String result);
	
}
