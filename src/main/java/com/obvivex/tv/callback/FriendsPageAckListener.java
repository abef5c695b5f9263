/*
 * One-method callback that delivers a FriendsPageInfo object to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.FriendsPageInfo;

public interface FriendsPageAckListener {
	void back(FriendsPageInfo entity);
}
