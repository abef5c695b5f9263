/*
 * Two callbacks with identical parameter lists: a VideoDetailResourceInfo, a VideoDetailInfo, a
 * boolean flag, then two ints for play time and drm.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.entities.VideoDetailResourceInfo;

public interface VideoPlayListener {
	void iArtsPlay(VideoDetailResourceInfo videoResource, VideoDetailInfo videoDetail,boolean isObvivex, int minutePlayTime, int drm);
	void iTVplay(VideoDetailResourceInfo videoResource, VideoDetailInfo videoDetail, boolean isObvivex,int minutePlayTime, int drm);
	

}
