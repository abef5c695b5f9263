/*
 * Callback whose single back method receives one VideoBasePageInfo object.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.VideoBasePageInfo;

public interface VideoBasePageReplyListener {

	void back(VideoBasePageInfo appointEpgInfo);
}
