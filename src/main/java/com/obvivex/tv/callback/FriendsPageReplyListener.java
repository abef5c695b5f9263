/*
 * One-method callback that passes a FriendsPageInfo back to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.FriendsPageInfo;

public interface FriendsPageReplyListener {
	void back(FriendsPageInfo entity);
}
