/*
 * Hides the activity's focusImage while the watched view has focus and shows it again when focus
 * leaves, the reverse of FocusShowListener.
 */
package com.obvivex.tv.activity;

import android.view.View;

class FocusHideListener implements View.OnFocusChangeListener {
	final SettingWeiXinHelperActivity activity;

	FocusHideListener(SettingWeiXinHelperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean hasfocus) {
		if (hasfocus)
			this.activity.focusImage.setVisibility(View.GONE);
		else
			this.activity.focusImage.setVisibility(View.VISIBLE);
	}
}
