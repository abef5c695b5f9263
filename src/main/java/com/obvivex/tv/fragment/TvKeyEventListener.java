/*
 * Routes player key presses and releases to PlayerTVFragment's setOnKeyDown and setOnKeyUp. It
 * passes the fragment's playHolder and views as they are at each event, not as they were at
 * construction.
 */
package com.obvivex.tv.fragment;

import android.view.KeyEvent;

import com.obvivex.common.player.KeyEventListener;

class TvKeyEventListener implements KeyEventListener {

	final PlayerTVFragment fragment;

	TvKeyEventListener(PlayerTVFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onKeyDown(int arg0, KeyEvent arg1) {
		fragment.setOnKeyDown(arg0, arg1, fragment.playHolder, fragment.views);
	}

	@Override
	public void onKeyUp(int arg0, KeyEvent arg1) {
		fragment.setOnKeyUp(arg0, arg1, fragment.playHolder, fragment.views);
	}
}
