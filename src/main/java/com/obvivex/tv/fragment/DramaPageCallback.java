/*
 * Handles a loaded page of episodes for the current video. The page and the episode picked from it
 * by getPlayDrama are stored on PlayerTVFragment, the page is cached under the fragment's source
 * key, and playback of that episode is scheduled.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoDetailResourcePageListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.entities.VideoDetailResourcePageInfo;

// 分页
class DramaPageCallback implements VideoDetailResourcePageListener {
	final PlayerTVFragment fragment;
	private final VideoDetailInfo videoDetailInfo;
	DramaPageCallback(PlayerTVFragment fragment, VideoDetailInfo arg1) {
		this.fragment = fragment;
		this.videoDetailInfo = arg1;
	}

	@Override
	public void back(VideoDetailResourcePageInfo arg0) {
		fragment.resourcePageInfo = null;
		fragment.resourcePageInfo = arg0;
		fragment.resourceInfo = null;
		fragment.resourceInfo = fragment.getPlayDrama(arg0, videoDetailInfo);
		// 缓存分页
		ToolUtils.hashMapDramaPageInfo.put(fragment.sourceKey, arg0);
		// Removing first leaves one pending dramaSwitchMsg, and the 200 ms delay lets several
		// quick page results end in one switch.
		fragment.handler.removeMessages(PlayerTVFragment.dramaSwitchMsg);
		fragment.handler.sendEmptyMessageDelayed(PlayerTVFragment.dramaSwitchMsg, 200);
	}
}
