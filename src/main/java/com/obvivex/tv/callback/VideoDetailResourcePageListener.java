/*
 * One-method callback that delivers a VideoDetailResourcePageInfo object to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.VideoDetailResourcePageInfo;

public interface VideoDetailResourcePageListener {
	void back(VideoDetailResourcePageInfo entity);
}
