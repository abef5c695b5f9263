/*
 * Stores one channel's current EPG show list in the activity's epgChannelMap under its channel
 * key, then reveals directBtnLayout.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.callback.CurrentChannelEpgListener;
import com.obvivex.tv.entities.CurrentChannelEpgInfo;

class ChannelEpgCallback implements CurrentChannelEpgListener {
	private final String channelKey;
	private final int position;
	final VideoDetailsActivity activity;

	ChannelEpgCallback(VideoDetailsActivity activity, String s, int i) {
		this.activity = activity;
		channelKey = s;
		position = i;
	}

	public void back(CurrentChannelEpgInfo currentChannelEpgInfo) {
		if (currentChannelEpgInfo != null) {
			activity.epgChannelMap.put(channelKey, currentChannelEpgInfo.showList);
			// Only the callback built with the last index of epgGroupList shows the buttons, so a
			// null reply for that group keeps them hidden.
			if (position == activity.epgGroupList.size() - 1) {
				activity.directBtnLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
