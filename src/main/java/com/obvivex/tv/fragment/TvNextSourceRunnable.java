/*
 * After a playback error, moves to the next entry of the fragment's resource list. If
 * checkPlayerError flags the new index, an error toast and retry prompt show; otherwise that
 * resource becomes the play source and its address is resolved again.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.entities.VideoDetailResourceInfo;

class TvNextSourceRunnable implements Runnable {

	final PlayerTVFragment fragment;

	TvNextSourceRunnable(PlayerTVFragment fragment) {
		this.fragment = fragment;
	}

	// 播放错误切换源
	@Override
	public void run() {
		if (fragment.resourceInfoList != null) {
			int size = fragment.resourceInfoList.size();
			fragment.playerErrorCount++;
			// The index wraps to the start, so with three resources a count of 2 moves to 0.
			if (fragment.playerErrorCount >= size) {
				fragment.playerErrorCount = 0;
			}
			if (fragment.checkPlayerError(fragment.playerErrorCount)) {
				fragment.showToaseError("该片无法播放!");
				if (fragment.mHandler != null)
					fragment.mHandler.removeMessages(12);
				fragment.showAgainContinue(false);
			} else {
				fragment.resourceInfo = fragment.resourceInfoList.get(fragment.playerErrorCount);
				fragment.sourceKey = fragment.resourceInfo.key_en;
				fragment.playHolder.key = fragment.resourceInfo.key;
				fragment.setPlaySource(fragment.resourceInfo);
				fragment.changeVideoSourceInfo = false;
				fragment.loadAPKUrl(fragment.resourceInfo, fragment.detailInfo);
			}
		}
	}
}
