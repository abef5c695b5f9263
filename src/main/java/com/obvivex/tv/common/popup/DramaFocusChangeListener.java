/*
 * While the range list has focus, its focus highlight view is shown. When focus leaves, the
 * highlight is set to GONE, so it only ever marks the focused list.
 */
package com.obvivex.tv.common.popup;

import android.view.View;

import com.obvivex.tv.widget.FocusCallback;

class DramaFocusChangeListener implements FocusCallback {
	final DramaPopupWindow owner;

	DramaFocusChangeListener(DramaPopupWindow dramaPopupWindow) {
		super();
		owner = dramaPopupWindow;
	}

	@Override
	public void focus(boolean hasFocus) {
		if (hasFocus) {
			owner.limitList.getEffectFly().setFocusViewVisible(View.VISIBLE);
		} else {
			owner.limitList.getEffectFly().setFocusViewVisible(View.GONE);
		}
	}
}
