/*
 * On a DPAD left key down, returns focus to the left-hand item recorded in backgroundIndexA and
 * consumes the event; other keys and key-up events pass through.
 */
package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;

class TabLeftKeyListener implements View.OnKeyListener {
	final SettingPreferenceSetupActivity activity;

	TabLeftKeyListener(SettingPreferenceSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean flag = false;
		if ((event.getAction() == 0) && (keyCode == 21)) {
			flag = true;
			this.activity.itemLayouts[this.activity.backgroundIndexA].requestFocus();
		}
		return flag;
	}
}
