package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * On key down, sets movedUp to true for up and to false for down. It never consumes the key.
 */
class RadioUpDownKeyListener implements View.OnKeyListener{
	final MVRadioActivity activity;
	
	 RadioUpDownKeyListener(MVRadioActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {

		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {   // key up
				activity.movedUp = true;
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {   // key down
				activity.movedUp = false;
			}
		}
	
		// Returns false so that focus movement still proceeds.
		return false;
	}
}
