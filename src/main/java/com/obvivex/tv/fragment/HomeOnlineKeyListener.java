/*
 * Hands a left D-pad press on the fragment's views to the fragment's outer focus listener as
 * direction 0 with this fragment's index.
 */
package com.obvivex.tv.fragment;

import android.view.KeyEvent;
import android.view.View;

public class HomeOnlineKeyListener implements View.OnKeyListener {

	final HomeOnlineFragment fragment;

	public HomeOnlineKeyListener(HomeOnlineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onKey(View digitView, int keyCode, KeyEvent key) {
		// 1.left:21 2.right:22 3.up:19 4.down:20

		if (key.getAction() == KeyEvent.ACTION_DOWN) {
			// Only key-down events count, so one press forwards once; nothing is sent when no
			// focusInterListener is set.
			if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && fragment.focusInterListener != null) {
				fragment.focusInterListener.onKeyForPosition(0, fragment.fragmentIndex);
			}
		}
		// Returning false leaves the key event to the view's normal handling as well.
		return false;
	}
}
