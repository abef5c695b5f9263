/*
 * A StringBackListener that discards any string it is called back with; the JsonParseXmpp it is
 * given is stored but never read.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.callback.StringBackListener;

class XmppIgnoreCallbackThird implements StringBackListener{
	XmppIgnoreCallbackThird(final JsonParseXmpp xmpp){
		this.xmpp = xmpp;
	}
	final JsonParseXmpp xmpp;

	@Override
	public void back(String ignore) {
		// The response is ignored.
	}

}
