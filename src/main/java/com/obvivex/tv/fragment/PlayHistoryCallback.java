/*
 * Marks PlayerTVFragment to keep history once a play history record comes back; a null reply
 * leaves the flag unchanged.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.PlayHistoryListener;
import com.obvivex.tv.entities.UserPlayHistory;

// 播放历史
class PlayHistoryCallback implements PlayHistoryListener {

	final PlayerTVFragment fragment;

	PlayHistoryCallback(PlayerTVFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void back(UserPlayHistory arg0) {
		if (arg0 != null)
			fragment.keepHistory = true;
	}
}
