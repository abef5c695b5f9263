/*
 * Base for handlers of LIVE pushes: it fixes the push type and leaves receive abstract for
 * subclasses.
 */
package com.cyletro.push;

import com.cyletro.connection.BaseConnection;
import com.cyletro.message.Message2;
import com.cyletro.type.PushType;

public abstract class LivePushHandler extends MessageHandler {

	@Override
	public PushType getPushType() {
		return PushType.LIVE;
	}

	@Override
	public abstract void receive(Message2 message2,final  BaseConnection conn) ;
}
