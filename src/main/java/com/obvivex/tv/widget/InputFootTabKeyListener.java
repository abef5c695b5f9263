/*
 * Key listener for the input-method tabs, each tagged "type" plus a tab index. On a D-pad up
 * press, and on a right press from tab 3, it marks only the tab matching the keyboard's current
 * inputType as selected; down and left presses are only logged. It always returns false, so the
 * view system still handles every key.
 */
package com.obvivex.tv.widget;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.common.utils.Logger2;

class InputFootTabKeyListener implements View.OnKeyListener {

	final SearchKeyBoardLinearLayout keyboard;

	InputFootTabKeyListener(SearchKeyBoardLinearLayout parent) {
		this.keyboard = parent;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		String tag = (String) v.getTag();
		// The index defaults to 0 and stays there if the tag has no integer after "type", unlike
		// the click and focus listeners, which stop on a bad tag.
		int index = 0;
		try {
			index = Integer.parseInt(tag.replace("type", ""));
		} catch (NumberFormatException e) {
		}
		// Only ACTION_DOWN counts here, so the matching key-up does not repeat the selection.
		if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
			Logger2.debug(SearchKeyBoardLinearLayout.TAG, "mInputFootTab -- up index : " + index);
			for (int i = 0; i < keyboard.tabButtons.length; i++) {
				if (i == keyboard.inputType) {
					keyboard.tabButtons[i].setSelected(true);
				} else {
					keyboard.tabButtons[i].setSelected(false);
				}
			}
		}else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			Logger2.debug(SearchKeyBoardLinearLayout.TAG, "mInputFootTab -- down index : " + index);
		}else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			Logger2.debug(SearchKeyBoardLinearLayout.TAG, "mInputFootTab -- left index : " + index);
		}else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
			Logger2.debug(SearchKeyBoardLinearLayout.TAG, "mInputFootTab -- right index : " + index);
			// Only tab 3 reacts to right; pressing right from it restores the selection highlight
			// on the active tab.
			if (index == 3) {
				for (int i = 0; i < keyboard.tabButtons.length; i++) {
					if (i == keyboard.inputType) {
						keyboard.tabButtons[i].setSelected(true);
					} else {
						keyboard.tabButtons[i].setSelected(false);
					}
				}
			}
		}
		return false;
	}

}
