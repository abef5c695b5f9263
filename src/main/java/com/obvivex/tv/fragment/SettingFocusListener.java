/*
 * When the settings page gets focus, tells the host activity to hide its focus effect; losing
 * focus does nothing.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.FocusListener;

class SettingFocusListener implements FocusListener {

	final HomeSettingFragment fragment;

	SettingFocusListener(HomeSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocus(boolean isFocus) {
		if (isFocus) {
			fragment.hostActivity.hiddenFocusEffect();
		}
	}
}
