/*
 * Shows the fragment's flying focus effect on an item when it gains focus. When focus is lost, it
 * hides the shared effect view with INVISIBLE, which keeps the view's layout space.
 */
package com.obvivex.tv.fragment;

import android.view.View;

/**
 * 各个条目的焦点变化监听 — 获得焦点时显示选中特效，失去焦点时隐藏。
 */
class HomeMykankeFocusChangeListener implements View.OnFocusChangeListener {
	final HomeMykankeFragment fragment;
	HomeMykankeFocusChangeListener(HomeMykankeFragment fragment) { this.fragment = fragment; }
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			fragment.showEffectFly(view);
		} else {
			fragment.effectHelper.setFocusViewVisible(View.INVISIBLE);
		}
	}
}
