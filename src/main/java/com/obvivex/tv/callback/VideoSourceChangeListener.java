/*
 * Three callbacks: an int with a String, a detail and resource pair carrying two ints and two
 * Strings, and a lone String.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.entities.VideoDetailResourceInfo;

public interface VideoSourceChangeListener {
		void sense(int num,String clarity);
		void onChangeVideoSource(VideoDetailInfo videoDetailInfo,VideoDetailResourceInfo videoResource,int minutePlayTime,int drm,String watchNumber,String lastVideoSource);
		void changeVideoMedia(String setMedia);
}
