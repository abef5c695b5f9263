/*
 * Forwards key presses and releases from the player to the live fragment's key handlers, passing
 * the fragment's current play holder and views on each event.
 */
package com.obvivex.tv.fragment;

import android.view.KeyEvent;

import com.obvivex.common.player.KeyEventListener;

class OnliveKeyListener implements KeyEventListener {
	final PlayerOnliveFragment fragment;

	OnliveKeyListener(PlayerOnliveFragment p) {
		fragment = p;
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
		fragment.setOnKeyDown(keyCode, event, fragment.playHolder, fragment.views);
	}

	@Override
	public void onKeyUp(int keyCode, KeyEvent event) {
		fragment.setOnKeyUp(keyCode, event, fragment.playHolder, fragment.views);
	}
}
