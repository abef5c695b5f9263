package com.obvivex.tv.fragment;

class OnliveRefreshTask implements Runnable {
	final PlayerOnliveFragment fragment;

	OnliveRefreshTask(PlayerOnliveFragment p) {
		fragment = p;
	}

	@Override
	public void run() {
		fragment.initHitRects();
	}
}
