package com.obvivex.tv.fragment;

class TvDismissRunnable implements Runnable {

	final PlayerTVFragment fragment;

	TvDismissRunnable(PlayerTVFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.scheduleRefresh();
	}
}
