package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Consumes a D-pad right press by moving focus to radioGrid; every other key, and the key release,
 * passes through unhandled.
 */
class RadioRightKeyListener implements View.OnKeyListener{
	final MVRadioActivity activity;
	
	RadioRightKeyListener(MVRadioActivity activity){
		this.activity = activity;
	}
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {

		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
				// move focus to the radio grid
				activity.radioGrid.requestFocus();
				return true;
			}
		}
	
		return false;
	}
}
