/*
 * Handles source picks and favourites from the live player's menu. Picking a different source
 * index updates the fragment's state and replays from that source, and the favourite toggle closes
 * the window before collecting or cancelling.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.ChannelSourceListener;

// 在线直播 源切换监听
class OnliveSourceListener implements ChannelSourceListener {

	final PlayerOnliveFragment fragment;

	public OnliveSourceListener(PlayerOnliveFragment fragment, int arg1) {
		this.fragment = fragment;
	}

	@Override
	public void changeSource(int arg0) {
		if (fragment.sourceIndex != arg0) {
			fragment.sourceIndex = arg0;
			fragment.changeVideoOnliveSourceInfo = false;
			// The stored source label is one-based, so index 0 shows as "1".
			fragment.playHolder.onliveSource = String.valueOf(fragment.sourceIndex + 1);
			fragment.failedUrls.remove(String.valueOf(fragment.playHolder.m_uri));
			fragment.mHandler.removeMessages(PlayerOnliveFragment.nextSourceMsg);
			fragment.playOnliveSource(arg0, false);
		}
	}

	// 收藏或者取消收藏
	@Override
	public void collectChannel(boolean arg0) {
		fragment.dismissWindow(true, false);
		if (arg0) {
			fragment.collectChannels();
		} else {
			fragment.cancelCollectChannels();
		}
	}

}
