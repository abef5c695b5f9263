/*
 * On any key-down it makes every tab button unfocusable, so focus cannot move onto the tabs;
 * KeyboardNavigationListener makes them focusable again on D-pad down.
 */
package com.obvivex.tv.widget;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.callback.KeyDownListener;

class KeyboardKeyDownListener implements KeyDownListener {
	final SearchKeyBoardLinearLayout keyboard;

	KeyboardKeyDownListener(SearchKeyBoardLinearLayout parent) {
		this.keyboard = parent;
	}
	
	@Override
	public void onkeyDown(View v, int keyCode, KeyEvent event) {
		for (int i = 0; i < keyboard.tabButtons.length; i++) {
			keyboard.tabButtons[i].setFocusable(false);
		}
	}
}
