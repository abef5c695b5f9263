/*
 * Three callbacks: one takes two booleans, and the other two take one boolean each.
 */
package com.obvivex.tv.callback;

public interface PlayerBackListener {
	void onBackPlayPauseDanmu(boolean isPlay, boolean isBackPlayMode);
	void onBackWidowDismis(boolean isExit);
	void onBackPlayPause(boolean isPlay);
	
}
