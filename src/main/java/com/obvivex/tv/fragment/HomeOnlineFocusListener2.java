/*
 * Moves the fragment's flying focus effect onto a view when it gains focus and hides the effect
 * when focus is lost.
 */
package com.obvivex.tv.fragment;

import android.view.View;

// 频道列表焦点变化监听事件 2
class HomeOnlineFocusListener2 implements View.OnFocusChangeListener {

	final HomeOnlineFragment fragment;

	HomeOnlineFocusListener2(HomeOnlineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		if (hasFocus) {
			fragment.showEffectFly(v);
		} else {
			// Losing focus only hides the effect; it is shown again by the next showEffectFly.
			fragment.effectHelper.setFocusViewVisible(View.INVISIBLE);
		}
			
	}
}
