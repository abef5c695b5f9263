/*
 * Callback with no arguments, triggered through loadVideo.
 */
package com.obvivex.tv.callback;

public interface VideoLoadListener {
	void loadVideo();
}
