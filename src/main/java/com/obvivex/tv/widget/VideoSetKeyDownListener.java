/*
 * Relays each key-down callback to the VideoSetListView's keyListener with only the KeyEvent. The
 * view and key code are dropped, and keyListener must be non-null.
 */
package com.obvivex.tv.widget;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.callback.KeyDownHandlerListener;

class VideoSetKeyDownListener implements KeyDownHandlerListener {
	final VideoSetListView listView;
	
	VideoSetKeyDownListener(VideoSetListView listView) {
		this.listView = listView;
	}
	
	@Override
	public void onkeyDown(View v, int keyCode, KeyEvent event) {
		listView.keyListener.onKey(event);
	}
}
