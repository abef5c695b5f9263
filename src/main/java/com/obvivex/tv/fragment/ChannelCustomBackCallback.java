/*
 * Passes a loaded page of videos for a key to the fragment. On a refresh it also resets the page
 * indicator to 0 and schedules a delayed refresh. In every case it then clears loadingMore.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.entities.VideoBasePageInfo;

class ChannelCustomBackCallback implements VideoBasePageReplyListener {
	final ChannelCustomFragment fragment;
	private final String key;
	private final boolean isRefresh;
	
	ChannelCustomBackCallback(ChannelCustomFragment fragment, String key, boolean isRefresh) {
		this.fragment = fragment;
		this.key = key;
		this.isRefresh = isRefresh;
	}
	
	@Override
	public void back(VideoBasePageInfo videoBasePageInfo) {
		fragment.onPageLoaded(key, isRefresh, videoBasePageInfo);
		
		if (isRefresh) {
			fragment.updatePageIndicator(0);
		}
		
		if (isRefresh) {
			fragment.delayedRefresh();
		}
		
		fragment.loadingMore = false;
	}
}
