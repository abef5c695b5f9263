/*
 * Caches recommendations for the player's back window. Up to the first nine videos of a returned
 * page are copied into a new list, stored in ToolUtils.playerBackCacheMap under
 * "player_back_drama", and the success flag is set.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

import java.util.ArrayList;
import java.util.List;

// 推荐
class DramaRecommendCallback implements VideoBasePageReplyListener {

	final PlayerTVFragment fragment;

	DramaRecommendCallback(PlayerTVFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void back(VideoBasePageInfo arg0) {
		ArrayList<VideoBaseInfo> list = new ArrayList<VideoBaseInfo>();
		if (null != arg0) {
			List<VideoBaseInfo> _mList = arg0.videoBaseInfo;
			// A null page leaves the cache and the flag untouched; a list of 12 keeps items 0 to
			// 8.
			if (_mList.size() > 9) {
				list.addAll(_mList.subList(0, 9));
			} else {
				list.addAll(arg0.videoBaseInfo);
			}
			ToolUtils.playerBackCacheMap.put("player_back_drama", list);
			ToolUtils.playerBackDramaRecommendSuc = true;
			Logger2.debug("PLAYERBACKWINDOW", "load reccomend data from net");
		}
	}
}
