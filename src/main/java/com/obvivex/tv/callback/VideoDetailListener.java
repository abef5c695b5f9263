/*
 * One-method callback that delivers a VideoDetailInfo object to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.VideoDetailInfo;

public interface VideoDetailListener {
	void back(VideoDetailInfo entity);
	
}
