/*
 * One-method callback that delivers a VideoBaseInfo object to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

public interface VideoBaseResultListener {
	void back(VideoBaseInfo videoBaseInfo);
}
