/*
 * Handles key-downs passed from the keyboard: right notifies the optional keyRightListener, and
 * down makes the tabs focusable and moves focus to the tab of the current inputType.
 */
package com.obvivex.tv.widget;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.callback.KeyDownHandlerListener;

 class KeyboardNavigationListener implements KeyDownHandlerListener {
	final SearchKeyBoardLinearLayout keyboard;

	KeyboardNavigationListener(SearchKeyBoardLinearLayout parent) {
		this.keyboard = parent;
	}
	
	@Override
	public void onkeyDown(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			if (keyboard.keyRightListener != null) {
				keyboard.keyRightListener.key();
			}
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			for (int i = 0; i < keyboard.tabButtons.length; i++) {// 设置底部按钮为可获取焦点的状态
				keyboard.tabButtons[i].setFocusable(true);
			}
			// inputType doubles as the tab index, so mode 2 focuses tabButtons[2]; the tabs must
			// be made focusable in the loop above first, or requestFocus would fail.
			keyboard.tabButtons[keyboard.inputType].requestFocus();
		}
	}

}
