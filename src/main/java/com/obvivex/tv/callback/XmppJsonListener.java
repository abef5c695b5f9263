/*
 * Callback whose single back method receives one XmppJsonInfo object.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.XmppJsonInfo;

public interface XmppJsonListener {
	 void back(XmppJsonInfo info);
}
