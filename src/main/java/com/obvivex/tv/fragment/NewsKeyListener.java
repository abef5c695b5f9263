package com.obvivex.tv.fragment;

import android.view.KeyEvent;

import com.obvivex.common.player.KeyEventListener;

class NewsKeyListener implements KeyEventListener {
	final PlayerNewsFragment fragment;

	NewsKeyListener(PlayerNewsFragment n) {
		fragment = n;
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
		fragment.setOnKeyDown(keyCode, event, fragment.videoPlayer, fragment.controlView);
	}

	@Override
	public void onKeyUp(int keyCode, KeyEvent event) {
		fragment.setOnKeyUp(keyCode, event, fragment.videoPlayer, fragment.controlView);
	}
}
