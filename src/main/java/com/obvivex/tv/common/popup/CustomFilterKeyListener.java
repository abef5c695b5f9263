/*
 * Key listener for the saved-filter popup's views. On MENU key-down it asks the hosting
 * HomeFragmentActivity to close the window and consumes the event; MENU key-up and other keys are
 * not consumed.
 */
package com.obvivex.tv.common.popup;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.activity.HomeFragmentActivity;

class CustomFilterKeyListener implements View.OnKeyListener {
	final CustomFilterPopup popup;
	CustomFilterKeyListener(CustomFilterPopup popup) {
		this.popup = popup;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// The cast below requires popup.activity to be a HomeFragmentActivity.
		if(keyCode == KeyEvent.KEYCODE_MENU) {
			int action = event.getAction();
			if (KeyEvent.ACTION_DOWN == action) {
				((HomeFragmentActivity)popup.activity).disMissWindow();
				return true;
			}
		}
		return false;
	}
}
