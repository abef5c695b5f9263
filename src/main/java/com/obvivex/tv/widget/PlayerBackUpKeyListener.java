/*
 * On an up D-pad press (ACTION_DOWN, KEYCODE_DPAD_UP), asks liveFocusListener to move focus to the
 * menu, then returns false so normal focus handling still runs.
 */
package com.obvivex.tv.widget;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

class PlayerBackUpKeyListener implements OnKeyListener {
	final HorizontalPlayerBackListView listView;

	PlayerBackUpKeyListener(HorizontalPlayerBackListView listView) {
		this.listView = listView;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == 0 && keyCode == 19) {
			// Unlike in the focus listeners, liveFocusListener is used here without a null check.
			this.listView.liveFocusListener.changeFocusMenu(true);
		}
		return false;
	}
}
