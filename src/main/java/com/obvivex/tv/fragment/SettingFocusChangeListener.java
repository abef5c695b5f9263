/*
 * Flies the settings focus effect onto a view that gains focus and hides the effect when focus
 * leaves.
 */
package com.obvivex.tv.fragment;

import android.view.View;

/** 主页Setting焦点改变监听器 */
class SettingFocusChangeListener implements View.OnFocusChangeListener {

	final HomeSettingFragment fragment;

	SettingFocusChangeListener(HomeSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View view, boolean isFoucsed) {
		if (isFoucsed) {
			fragment.showEffectFly(view);
		} else {
			fragment.effectHelper.setFocusViewVisible(View.INVISIBLE);
		}
	}
}
