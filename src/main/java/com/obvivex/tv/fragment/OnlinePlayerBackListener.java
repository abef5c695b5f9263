/*
 * Callback for reporting live playback state as one show flag.
 */
package com.obvivex.tv.fragment;

/** 直播播放状态回调 */
public interface OnlinePlayerBackListener {
	public void onlinePlayerBack(boolean show);
}
