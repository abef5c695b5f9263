/*
 * Callback whose single back method receives one FriendsPageInfo object.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.FriendsPageInfo;

public interface FriendsPageListener {
	void back(FriendsPageInfo entity);
}
