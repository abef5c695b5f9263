/*
 * On a D-pad left key press, returns focus to the tab row at selectedIndex. Because it returns
 * false, the event also goes on to the view's normal key handling.
 */
package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;

class SettingPlayKeyListener implements View.OnKeyListener {

	final SettingPlaySetupActivity settingActivity;

	SettingPlayKeyListener(SettingPlaySetupActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN)
			settingActivity.itemLayouts[settingActivity.selectedIndex].requestFocus();
		return false;
	}

}
