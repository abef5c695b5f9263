/*
 * Runnable whose run has the live fragment initialise its hit rectangles.
 */
package com.obvivex.tv.fragment;

class OnliveGuideShowRunnable implements Runnable {
	final PlayerOnliveFragment fragment;

	OnliveGuideShowRunnable(PlayerOnliveFragment p) {
		fragment = p;
	}

	@Override
	public void run() {
		fragment.initHitRects();
	}
}
