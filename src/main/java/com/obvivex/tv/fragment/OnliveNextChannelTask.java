/*
 * Stops the live stream and loads the channel's next source, wrapping round: with three sources,
 * index 2 steps to 3 and is reset to 0.
 */
package com.obvivex.tv.fragment;

/** 切换到下一条线路 */
class OnliveNextChannelTask implements Runnable {
	final PlayerOnliveFragment fragment;

	OnliveNextChannelTask(PlayerOnliveFragment p) {
		fragment = p;
	}

	@Override
	public void run() {
		if (fragment.currentChannel != null) {
			fragment.doStop(false);
			int size = fragment.sourceList.size();
			fragment.sourceIndex++;
			if (fragment.sourceIndex >= size) {
				fragment.sourceIndex = 0;
				fragment.loadOnliveUrl(fragment.sourceIndex, true);
			} else {
				fragment.loadOnliveUrl(fragment.sourceIndex, true);
			}
		}
	}
}
