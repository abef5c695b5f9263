/*
 * A StringBackListener that discards any string it is called back with; it keeps the JsonParseXmpp
 * it was given but never reads it.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.callback.StringBackListener;

class XmppIgnoreCallbackFirst implements StringBackListener{
	XmppIgnoreCallbackFirst(final JsonParseXmpp xmpp){
		this.xmpp = xmpp;
	}
	final JsonParseXmpp xmpp;

	@Override
	public void back(String str) {
		// The response is ignored.
	}

}
