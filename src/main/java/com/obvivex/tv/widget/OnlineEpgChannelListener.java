/*
 * Receives the child channel list for one channel type, picks the entry whose zh_name equals the
 * EPG item's chaneseName, and starts online playback through the handler's list view.
 */
package com.obvivex.tv.widget;

import com.obvivex.tv.activity.ChildListListener;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.tv.entities.OnlineEpgPageInfo.OnlineEpgInfo;

import java.util.ArrayList;

class OnlineEpgChannelListener implements ChildListListener {
	final PlayerBackHandler handler;
	private final String channelType;
	private final OnlineEpgInfo epgInfo;

	OnlineEpgChannelListener(PlayerBackHandler handler, OnlineEpgInfo epgInfo,
			String channelType) {
		this.handler = handler;
		this.epgInfo = epgInfo;
		this.channelType = channelType;
	}

	@Override
	public void getChildListListener(ArrayList<ChildChannel> list) {
		ChildChannel channel = null;
		// The first match wins; with no match or an empty list, channel stays null and is still
		// passed on with the whole list, which must be non-null.
		for (int i = 0; i < list.size(); i++) {
			if (this.epgInfo.chaneseName.equals(list.get(i).zh_name)) {
				channel = list.get(i);
				break;
			}
		}
		this.handler.listView.startOnlinePlay(channel, list, this.channelType);
	}
}
