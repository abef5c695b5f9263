/*
 * Caches a drama resource page in ToolUtils.hashMapDramaPageInfo under the given key, and a
 * deep-cloned copy with its resource list reversed under that key plus "descending_order". It then
 * starts playback through the activity.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.callback.VideoDetailResourcePageListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.VideoDetailResourcePageInfo;

import java.io.IOException;
import java.util.Collections;

class DramaResourceCallback implements VideoDetailResourcePageListener {
	private final String cacheKey;
	final VideoDetailsActivity activity;

	DramaResourceCallback(VideoDetailsActivity activity, String s) {
		this.activity = activity;
		cacheKey = s;
	}

	public void back(VideoDetailResourcePageInfo pageInfo) {
		if (pageInfo != null) {
			ToolUtils.hashMapDramaPageInfo.put(cacheKey, pageInfo);
			// Reversing a clone leaves the list held by the first cache entry in its order. If
			// cloning throws, only the original is cached and playback still starts.
			VideoDetailResourcePageInfo reversedInfo = null;
			try {
				reversedInfo = (VideoDetailResourcePageInfo) pageInfo.deepClone();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			if (reversedInfo != null && reversedInfo.videoDetailResourceInfo != null) {
				Collections.reverse(reversedInfo.videoDetailResourceInfo);
				ToolUtils.hashMapDramaPageInfo.put(cacheKey + "descending_order", reversedInfo);
			}
			activity.playVideo();
		} else {
			ToastUtil.toastShort(activity.application, "亲，您的网络不给力哦！");
		}
	}
}
