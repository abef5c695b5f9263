/*
 * Switches the preference screen's right-hand panel as focus moves among the three left-hand
 * items. Index 0, 1 or 2 shows the auto-start, home page or background value layout and hides the
 * other two. It also records the index in backgroundIndexA. The tab key listeners use that value
 * to send focus back left and to decide whether right can enter the background list.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.common.utils.Logger2;

/** 获得焦点监听 */
class KeyLayoutFocusListener implements View.OnFocusChangeListener {
	final SettingPreferenceSetupActivity activity;
	private int index;

	public KeyLayoutFocusListener(SettingPreferenceSetupActivity parent, int index) {
		this.activity = parent;
		this.index = index;
	}

	@Override
	public void onFocusChange(View view, boolean hasfocus) {
		Logger2.d(SettingPreferenceSetupActivity.TAG, "OnKeyLayoutFocusChangeListener -- index : " + this.index);
		// Losing focus, or an index outside 0 to 2, changes nothing.
		if ((hasfocus) && (this.index == 0)) {
			this.activity.backgroundIndexA = 0;

			this.activity.autoStartValueLayout.setVisibility(View.VISIBLE);
			this.activity.homepageValueLayout.setVisibility(View.GONE);
			this.activity.backgroundValueLayout.setVisibility(View.GONE);
		} else if ((hasfocus) && (this.index == 1)) {
			this.activity.backgroundIndexA = 1;

			this.activity.autoStartValueLayout.setVisibility(View.GONE);
			this.activity.homepageValueLayout.setVisibility(View.VISIBLE);
			this.activity.backgroundValueLayout.setVisibility(View.GONE);
		} else if ((hasfocus) && (this.index == 2)) {
			this.activity.backgroundIndexA = 2;

			this.activity.autoStartValueLayout.setVisibility(View.GONE);
			this.activity.homepageValueLayout.setVisibility(View.GONE);
			this.activity.backgroundValueLayout.setVisibility(View.VISIBLE);
		}
	}
}
