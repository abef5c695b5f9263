/*
 * One-method callback that delivers a VideoPlayUrl object to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.VideoPlayUrl;

public interface VideoPlayUrlListener {
	void back(VideoPlayUrl videoPlayUrl);
}
