/*
 * Builds the recommendation list for the live channel and publishes it through ToolUtils. A
 * non-empty reply replaces videoInfoList with at most nine entries, puts an item for the show
 * airing now in front, and stores the list under player_back_online. Every reply, empty or not,
 * schedules the next guide refresh in two minutes.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

import java.util.List;

class OnliveRecommendCallback implements VideoBasePageReplyListener {
	final PlayerOnliveFragment fragment;

	OnliveRecommendCallback(PlayerOnliveFragment p) {
		fragment = p;
	}

	@Override
	public void back(VideoBasePageInfo videoBasePageInfo) {
		if (videoBasePageInfo != null && videoBasePageInfo.videoBaseInfo != null
				&& videoBasePageInfo.videoBaseInfo.size() > 0) {
			fragment.videoInfoList.clear();
			List<VideoBaseInfo> videoInfos = videoBasePageInfo.videoBaseInfo;
			// With 12 results, subList(0, 9) keeps 9; adding the current show makes at most 10.
			if (videoInfos.size() > 9) {
				fragment.videoInfoList
						.addAll(videoBasePageInfo.videoBaseInfo.subList(0, 9));
			} else {
				fragment.videoInfoList
						.addAll(videoBasePageInfo.videoBaseInfo);
			}
			VideoBaseInfo videoInfo = new VideoBaseInfo();
			if (fragment.channelEntity != null) {
				videoInfo.bpic = fragment.channelEntity.imageLink;
				videoInfo.classId = fragment.channelEntity.classId;
				videoInfo.id = fragment.channelEntity.videoId;
				videoInfo.videoId = fragment.channelEntity.videoId;
				videoInfo.actor = fragment.channelEntity.actor;
				videoInfo.title = fragment.channelEntity.title;
				videoInfo.director = fragment.channelEntity.director;
				fragment.videoInfoList.add(0, videoInfo);
			}
			videoInfos.clear();
			// The old cache entry is cleared before the new list is stored, so the map holds only
			// this entry.
			ToolUtils.playerBackCacheMap.clear();
			ToolUtils.playerBackCacheMap.put(
					"player_back_online", fragment.videoInfoList);
			ToolUtils.playerBackOnlineRecommendSuc = true;
		}
		fragment.mHandler.removeMessages(PlayerOnliveFragment.refreshEpgMsg);
		fragment.mHandler.sendEmptyMessageDelayed(PlayerOnliveFragment.refreshEpgMsg,
				120 * 1000);
	}
}
