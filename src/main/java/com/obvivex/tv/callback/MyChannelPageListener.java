/*
 * One-method callback that delivers a MyChannelPageInfo object to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.MyChannelPageInfo;

public interface MyChannelPageListener {
	void back(MyChannelPageInfo pageInfo);
}
