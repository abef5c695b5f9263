/*
 * A no-op task that keeps a reference to the picture handler and does nothing when run.
 */
package com.obvivex.common.player;

class EmptyRunnable implements Runnable {
	final PictureShowerHandler handler;

	EmptyRunnable(PictureShowerHandler picturehandler) {
		handler = picturehandler;
	}

	public void run() {
	}
}
