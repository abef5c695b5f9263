/*
 * Callback that receives one XmppJsonInfo through backInfo.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.XmppJsonInfo;

public interface XmppInfoBackListener {
	 void backInfo(XmppJsonInfo info);
}
