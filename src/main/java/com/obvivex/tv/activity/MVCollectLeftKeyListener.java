/*
 * Key handler for a collect-screen view. On key down, DPAD down moves focus to the view pager and
 * DPAD left moves it to the delete-all button.
 */
package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;

class MVCollectLeftKeyListener implements View.OnKeyListener {

	final MVCollectActivity activity;
	
	MVCollectLeftKeyListener(MVCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_DOWN:
				activity.viewPager.requestFocus();
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				activity.delAllButton.requestFocus();
				break;
			default:
				break;
			}
			break;

		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own key handling still runs.
		return false;
	}

}
