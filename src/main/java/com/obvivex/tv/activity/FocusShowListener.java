/*
 * Shows the activity's focusImage only while the watched view has focus and hides it otherwise,
 * the reverse of FocusHideListener.
 */
package com.obvivex.tv.activity;

import android.view.View;

class FocusShowListener implements View.OnFocusChangeListener {
	final SettingWeiXinHelperActivity activity;

	FocusShowListener(SettingWeiXinHelperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean hasfocus) {
		if (hasfocus)
			this.activity.focusImage.setVisibility(View.VISIBLE);
		else
			this.activity.focusImage.setVisibility(View.GONE);
	}
}
