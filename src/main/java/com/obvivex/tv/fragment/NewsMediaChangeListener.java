/*
 * Applies a decoding choice for the news player, labelled in Chinese as hardware or software
 * decoding. Hardware stores 0 and software stores 1 under the video.player.type setting, then
 * setPlayMode is called with the matching flag pair, unless isMediaView or isVideoView
 * respectively is already set. Null, empty or any other label changes nothing.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoSourceChangeListener;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.entities.VideoDetailResourceInfo;

/** 软硬解码回调 */
class NewsMediaChangeListener implements VideoSourceChangeListener {
	final PlayerNewsFragment fragment;

	NewsMediaChangeListener(PlayerNewsFragment n) {
		fragment = n;
	}

	@Override
	public void changeVideoMedia(String media) {
		if (media != null && !"".equals(media)) {
			if ("硬解".equals(media)) {
				if (!fragment.isMediaView) {
					PlayerHelper.setVideoMedia(fragment.activity,
							"video.player.type", 0);
					fragment.setPlayMode(true,false);
				}
			}
			if ("软解".equals(media)) {
				if (!fragment.isVideoView) {
					PlayerHelper.setVideoMedia(fragment.activity,
							"video.player.type", 1);
					fragment.setPlayMode(false,true);
				}
			}
		}
	}

	@Override
	public void sense(int position, String name) {
		
	}

	@Override
	public void onChangeVideoSource(VideoDetailInfo detailInfo,
			VideoDetailResourceInfo resourceInfo, int currentSourcePosition,
			int currentResourcePosition, String sourceName, String resourceName) {
		
	}
}
