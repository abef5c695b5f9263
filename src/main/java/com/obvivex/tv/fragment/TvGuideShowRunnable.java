/*
 * Runnable that shows PlayerTVFragment's guide overlay when it is run.
 */
package com.obvivex.tv.fragment;

class TvGuideShowRunnable implements Runnable {

	final PlayerTVFragment fragment;

	TvGuideShowRunnable(PlayerTVFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.showGuide();
	}
}
