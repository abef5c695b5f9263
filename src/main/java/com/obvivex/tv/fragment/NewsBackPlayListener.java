/*
 * Switches the news player to the chosen entry of its hot video list, or only closes the window
 * when that index is already playing.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.BackPlayListener;

class NewsBackPlayListener implements BackPlayListener {
	final PlayerNewsFragment fragment;

	NewsBackPlayListener(PlayerNewsFragment n) {
		fragment = n;
	}

	@Override
	public void backPlay(int updateNum) {
		if (fragment.playIndex == updateNum) {
			fragment.dismissWindow();
		} else {
			if (!fragment.hotVideoList.isEmpty()) {
				fragment.playIndex = updateNum;
				fragment.currentVideo = fragment.hotVideoList
						.get(fragment.playIndex);
				fragment.playHolder.mlSeekToTime = 0;
				fragment.myPlayStop();
				if (fragment.currentVideo != null) {
					fragment.canShowNewsWindow = false;
					// The 200 ms delayed 100004 message makes the handler load the APK URL for the
					// new video.
					fragment.handler.removeMessages(100004);
					fragment.handler.sendEmptyMessageDelayed(
							100004, 200);
				}
			}
		}
	}
}
