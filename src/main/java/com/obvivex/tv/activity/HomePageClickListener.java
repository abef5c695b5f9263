/*
 * Handles a click on one home page option: records its index on the activity, shows that option's
 * label in the second value view, leaves only its icon visible and saves the index as a string
 * preference.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.common.utils.ToolUtils;

class HomePageClickListener implements View.OnClickListener {
	final SettingPreferenceSetupActivity activity;
	private int index;

	public HomePageClickListener(SettingPreferenceSetupActivity parent, int index) {
		this.activity = parent;
		this.index = index;
	}

	@Override
	public void onClick(View view) {
		this.activity.homepageIndex = this.index;
		this.activity.itemValueViews[1].setText(this.activity.homepageOptions[this.activity.homepageIndex]);

		for (int i = 0; i < this.activity.homepageIcons.length; i++) {
			if (i == this.activity.homepageIndex)
				this.activity.homepageIcons[i].setVisibility(View.VISIBLE);
			else {
				this.activity.homepageIcons[i].setVisibility(View.GONE);
			}
		}
		// The index is stored as text, so index 1 is saved as "1".
		ToolUtils.setSharedPreferences(this.activity, "video.default.home.page",
				String.valueOf(this.activity.homepageIndex));
	}
}
