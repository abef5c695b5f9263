package com.obvivex.tv.widget;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.callback.KeyDownHandlerListener;

/**
 * Keys a source button swallows at the row's ends are passed on as directions to onFocusInter.
 */
class SourceListKeyListener implements KeyDownHandlerListener {
	final HorizontalScrollSourceListView listView;

	SourceListKeyListener(HorizontalScrollSourceListView listView) {
		this.listView = listView;
	}

	@Override
	public void onkeyDown(View v, int keyCode, KeyEvent event) {
		// Without onFocusInter the key is dropped.
		if (listView.onFocusInter == null)
			return;
		// Only up, left and right map to a direction. Down and all other keys are not passed on.
		if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			listView.onFocusInter.onKey(DirectionKeyListener.UP);
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			listView.onFocusInter.onKey(DirectionKeyListener.LEFT);
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			listView.onFocusInter.onKey(DirectionKeyListener.RIGHT);
		}
	}
}
