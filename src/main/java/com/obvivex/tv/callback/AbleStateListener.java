/*
 * Declares the int constants 0 and 1 beside a single int callback.
 */
package com.obvivex.tv.callback;

public interface AbleStateListener {
	int ABLE = 0;
	int UNABLE = 1;
	
	void able(int able);
}
