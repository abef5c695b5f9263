/*
 * Runnable that opens the live channel's guide window, passing true, when run.
 */
package com.obvivex.tv.fragment;

class ShowEpgRunnable implements Runnable {
	final PlayerOnliveFragment fragment;

	ShowEpgRunnable(PlayerOnliveFragment p) {
		fragment = p;
	}

	@Override
	public void run() {
		fragment.showEPGWindow(true);
	}
}
