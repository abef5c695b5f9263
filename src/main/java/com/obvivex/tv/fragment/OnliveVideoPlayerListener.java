/*
 * Receives control events from the live player's video UI. A channel pick with isPlay set switches
 * channels much as OnliveChannelLoadCallback does. A back number is stored as backPosition and
 * logged. An exit request finishes seeking, and loadNext does nothing.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.PlayerControlListener;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;

import java.util.ArrayList;

class OnliveVideoPlayerListener implements PlayerControlListener {
	final PlayerOnliveFragment fragment;

	OnliveVideoPlayerListener(PlayerOnliveFragment p) {
		fragment = p;
	}

	@Override
	public void loadNext(boolean isLoadNext) {
	}

	@Override
	public void loadOnlivePlayInfo(boolean isPlay, ChildChannel currentChannel,
			ArrayList<ChildChannel> channelList, int channelIndex) {
		if (isPlay && currentChannel != null && !channelList.isEmpty()) {
			fragment.currentChannel = currentChannel;
			fragment.channelList = channelList;
			fragment.sourceList = (ArrayList) fragment.currentChannel.m3u8List;
			fragment.channelIndex = channelIndex;
			fragment.changeVideoOnliveSourceInfo = false;
			fragment.playHolder.onliveSource = null;
			fragment.myPause(false, false);
			// Cancelling the queued next-source retry keeps it from replacing the newly chosen
			// channel.
			fragment.mHandler.removeMessages(PlayerOnliveFragment.nextSourceMsg);
			fragment.loadOnliveUrl(fragment.channelIndex);
			fragment.mHandler.removeMessages(PlayerOnliveFragment.dismissWindowMsg);

		}
	}

	@Override
	public void getBackNum(int updateNum) {
		fragment.backPosition = updateNum;
		Logger2.i("hello", "updateNum=" + fragment.backPosition);
	}

	@Override
	public void exitVideoPlayer(boolean is) {
		if (is) {
			fragment.finishSeek();
		}
	}
}
