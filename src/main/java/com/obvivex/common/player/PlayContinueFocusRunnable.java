/*
 * A task that requests focus for the continue button in the held ViewHolder when it runs.
 */
package com.obvivex.common.player;

class PlayContinueFocusRunnable implements Runnable {
	final BaseVideoPlayerNew player;
	private final ViewHolder viewHolder;

	PlayContinueFocusRunnable(BaseVideoPlayerNew basevideoplayernew, ViewHolder holder) {
		player = basevideoplayernew;
		viewHolder = holder;
	}

	public void run() {
		viewHolder.videoload_playcontinue.requestFocus();
	}
}
