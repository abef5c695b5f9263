/*
 * When the star grid gains focus, schedules first focus and count reporting after 200 ms and the
 * fly effect after 500 ms. When it loses focus, hides the fly effect at once.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;
import android.view.View;

class StarVideosFocusListener implements View.OnFocusChangeListener {

	final StarDetailsVideosFragment fragment;

	StarVideosFocusListener(StarDetailsVideosFragment starDetailsVideosFragment) {
		super();
		fragment = starDetailsVideosFragment;
	}

	public void onFocusChange(View view, boolean flag) {
		if (flag) {
			(new Handler()).postDelayed(new FocusRequestRunnable(this), 200L);
			(new Handler()).postDelayed(new FlyVisibleRunnable(this), 500L);
			return;
		} else {
			// 8 is View.GONE.
			fragment.gridView.setEffectFlyVisible(8);
			return;
		}
	}
}
