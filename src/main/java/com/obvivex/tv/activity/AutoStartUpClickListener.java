/*
 * Handles a click on one auto-start option: records its index on the activity, shows that option's
 * label in the first value view, leaves only its icon visible and saves the index as a string
 * preference.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.common.utils.ToolUtils;

class AutoStartUpClickListener implements View.OnClickListener {
	final SettingPreferenceSetupActivity activity;
	private int index;

	public AutoStartUpClickListener(SettingPreferenceSetupActivity parent, int index) {
		this.activity = parent;
		this.index = index;
	}

	@Override
	public void onClick(View view) {
		this.activity.autoStartIndex = this.index;
		this.activity.itemValueViews[0].setText(this.activity.autoStartOptions[this.activity.autoStartIndex]);

		for (int i = 0; i < this.activity.autoStartIcons.length; i++) {
			if (i == this.activity.autoStartIndex)
				this.activity.autoStartIcons[i].setVisibility(View.VISIBLE);
			else {
				this.activity.autoStartIcons[i].setVisibility(View.GONE);
			}
		}
		// The index is stored as text, so index 2 is saved as "2".
		ToolUtils.setSharedPreferences(this.activity, "video.auto_startUp",
				String.valueOf(this.activity.autoStartIndex));
	}
}
