/*
 * An Android Handler that starts a player for what JsonParseXmpp has stored. A message with what 0
 * plays xmpp.remoteResultInfo, and one with what 1 plays xmpp.onliveInfo. Each case first closes
 * the current player activity when obviVexApp is set, and other what values are ignored.
 */
package com.obvivex.tv.common.parse;

import android.os.Handler;
import android.os.Message;

import com.obvivex.tv.common.utils.PlayerHelper;

class XmppMessageHandler extends Handler {
	XmppMessageHandler(final JsonParseXmpp xmpp){
		// The no-argument Handler constructor ties messages to the Looper of the thread that
		// constructs this object.
		super();
		this.xmpp = xmpp;
	}
	final JsonParseXmpp xmpp;
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Nothing starts while the info is null, so a message that arrives before the info is
			// stored is dropped.
			if(xmpp.remoteResultInfo!=null){
				if(xmpp.obviVexApp!=null)
					xmpp.obviVexApp.finishPlayerActivity();
				PlayerHelper.startWeiXinPlayerTV(
						xmpp.remoteResultInfo, xmpp.context);
			}
			
			break;
		case 1:
			if(xmpp.onliveInfo!=null){
				if(xmpp.obviVexApp!=null)
					xmpp.obviVexApp.finishPlayerActivity();
				PlayerHelper.startWeiXinPlayerOnlive(
						xmpp.onliveInfo, xmpp.context);

			}
			break;
		}
	}
}
