/*
 * Runnable that refreshes PlayerTVFragment's controls with both flags true when it runs.
 */
package com.obvivex.tv.fragment;

class TvDelayedShowRunnable implements Runnable {

	final PlayerTVFragment fragment;

	TvDelayedShowRunnable(PlayerTVFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.refreshControls(true, true);
	}
}
