/*
 * Blocks rightward navigation from the view by consuming KEYCODE_DPAD_RIGHT (22) on ACTION_DOWN
 * (0); other keys and the key release pass through.
 */
package com.obvivex.tv.widget;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

class PlayerBackRightKeyAltListener implements OnKeyListener {
	final HorizontalPlayerBackListView listView;

	PlayerBackRightKeyAltListener(HorizontalPlayerBackListView listView) {
		this.listView = listView;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// consume the right key press
		if (event.getAction() == 0 && keyCode == 22) {
			return true;
		}
		return false;
	}
}
