package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.ChildChannelListListener;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;

import java.util.List;

class OnliveChannelListCallback implements ChildChannelListListener {
	final PlayerOnliveFragment fragment;
	private final String date;

	OnliveChannelListCallback(PlayerOnliveFragment p,
			String pdate) {
		fragment = p;
		this.date = pdate;
	}

	@Override
	public void back(List<ChildChannel> channellist) {
		if (channellist != null) {
			fragment.setPushedChannelList(channellist, date);
		}
	}
}
