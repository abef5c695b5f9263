/*
 * One-method callback that delivers an XmppJsonInfo object to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.XmppJsonInfo;

public interface XmppBackListener {
	void back(XmppJsonInfo info);
}
