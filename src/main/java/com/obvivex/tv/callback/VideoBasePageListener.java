/*
 * One-method callback that delivers a VideoBasePageInfo object to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.VideoBasePageInfo;

public interface VideoBasePageListener {
	void back(VideoBasePageInfo videoBasePage);
}
