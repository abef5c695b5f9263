/*
 * One-method callback that delivers an XmppAccountInfo object to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.XmppAccountInfo;

public interface EntityInfoReplyListener {
	void back(XmppAccountInfo entity);
}
