/*
 * Callback that delivers a single VideoBaseInfo through the capitalised OnBack method.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

public interface VideoBaseOnBackListener {
	void OnBack(VideoBaseInfo videoBaseInfo);
}
