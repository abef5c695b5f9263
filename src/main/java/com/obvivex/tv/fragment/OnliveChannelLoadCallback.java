/*
 * Switches the live player to a channel picked elsewhere, only when isPlay is set and both channel
 * and list are present. It stores channel, list and index, takes the channel's m3u8 list as
 * sources, clears the chosen source, pauses, and cancels a queued next-source retry so it cannot
 * override the switch, before loading the new URL.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.OnlivePlayInfoListener;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;

import java.util.ArrayList;

/** 频道切换回调 */
class OnliveChannelLoadCallback implements OnlivePlayInfoListener {
	final PlayerOnliveFragment fragment;

	OnliveChannelLoadCallback(PlayerOnliveFragment p) {
		fragment = p;
	}

	@Override
	public void loadOnlivePlayInfo(ChildChannel currentChannel,
			ArrayList<ChildChannel> channelList, boolean isPlay, int channelIndex) {
		if (currentChannel != null && channelList != null && isPlay) {
			fragment.currentChannel = currentChannel;
			fragment.channelList = channelList;
			fragment.channelIndex = channelIndex;
			fragment.sourceList = (ArrayList) fragment.currentChannel.m3u8List;
			fragment.changeVideoOnliveSourceInfo = false;
			fragment.playHolder.onliveSource = null;
			fragment.myPause(false, false);
			fragment.mHandler.removeMessages(PlayerOnliveFragment.nextSourceMsg);
			fragment.loadOnliveUrl(fragment.channelIndex);
			fragment.mHandler.removeMessages(PlayerOnliveFragment.dismissWindowMsg);

		}
	}
}
