/*
 * Re-runs onPlayerInit with the player's own activity, holder and views. videoProcessFlag is set
 * only after that call returns.
 */
package com.obvivex.common.player;

class VideoProcessRunnable implements Runnable {
	final VideoPlayerNew player;

	VideoProcessRunnable(VideoPlayerNew videoplayernew) {
		player = videoplayernew;
	}

	public void run() {
		player.onPlayerInit(player.activity, player.playHolder, player.views);
		player.playHolder.videoProcessFlag = true;
	}
}
