/*
 * Applies one articulation choice on the play setup screen. It stores the index, shows that label
 * in value slot 1, shows only the matching icon, and saves the index under video.articulation in
 * shared preferences.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.common.utils.ToolUtils;

class SettingArticulationClickListener implements View.OnClickListener {

	final SettingPlaySetupActivity settingActivity;
	private int articulationIndex;

	public SettingArticulationClickListener(SettingPlaySetupActivity settingActivity, int index) {
		this.settingActivity = settingActivity;
		this.articulationIndex = index;
	}

	@Override
	public void onClick(View v) {
		settingActivity.articulationIndex = articulationIndex;
		settingActivity.itemValueViews[1].setText(settingActivity.articulationValues[settingActivity.articulationIndex]);
		// Every icon is visited, so the icon of an earlier choice is hidden; with three icons and
		// index 2, icon 2 shows while 0 and 1 are set to GONE.
		for (int i = 0; i < settingActivity.articulationValueIcons.length; i++) {
			if (i == settingActivity.articulationIndex) {
				settingActivity.articulationValueIcons[i].setVisibility(View.VISIBLE);
			} else {
				settingActivity.articulationValueIcons[i].setVisibility(View.GONE);
			}
		}
		ToolUtils.setSharedPreferences(settingActivity, "video.articulation", String.valueOf(settingActivity.articulationIndex));
	}

}
