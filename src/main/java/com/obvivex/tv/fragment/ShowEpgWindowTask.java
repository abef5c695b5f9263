/*
 * Task that opens the live player's programme list window with the flag true.
 */
package com.obvivex.tv.fragment;

/** 弹出节目列表 */
class ShowEpgWindowTask implements Runnable {
	final PlayerOnliveFragment fragment;

	ShowEpgWindowTask(PlayerOnliveFragment p) {
		fragment = p;
	}

	@Override
	public void run() {
		fragment.showEPGWindow(true);
	}
}
