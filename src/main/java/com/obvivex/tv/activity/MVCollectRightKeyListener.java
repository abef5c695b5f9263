/*
 * Mirror of the left-side handler. On key down, DPAD down focuses the view pager and DPAD right
 * focuses the finish button. The event is never consumed.
 */
package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;

class MVCollectRightKeyListener implements View.OnKeyListener {

	final MVCollectActivity activity;

	MVCollectRightKeyListener(MVCollectActivity activity) {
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
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				activity.finishedButton.requestFocus();
				break;
			default:
				break;
			}
			break;

		default:
			break;
		}
		return false;
	}

}
