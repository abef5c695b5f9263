/*
 * Hands a fetched child channel list to the live fragment with the channel type fixed at
 * construction, so each request keeps its own type; a null list is ignored.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.ChildChannelListListener;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;

import java.util.List;

class OnliveChannelListCallback implements ChildChannelListListener {
	final PlayerOnliveFragment fragment;
	private final String channelType;

	OnliveChannelListCallback(PlayerOnliveFragment p,
			String channelType) {
		fragment = p;
		this.channelType = channelType;
	}

	@Override
	public void back(List<ChildChannel> channellist) {
		if (channellist != null) {
			fragment.setPushedChannelList(channellist, channelType);
		}
	}
}
