/*
 * Applies one scale choice on the play setup screen. The index shows its label in value slot 0,
 * only its icon is made visible, and the index is saved under video.scale.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.common.utils.ToolUtils;

class SettingScaleClickListener implements View.OnClickListener {

	final SettingPlaySetupActivity settingActivity;
	private int scaleIndex;

	public SettingScaleClickListener(SettingPlaySetupActivity settingActivity, int index) {
		this.settingActivity = settingActivity;
		this.scaleIndex = index;
	}

	@Override
	public void onClick(View v) {
		settingActivity.scaleIndex = scaleIndex;
		settingActivity.itemValueViews[0].setText(settingActivity.scaleValues[settingActivity.scaleIndex]);
		for (int i = 0; i < settingActivity.scaleValueIcons.length; i++) {
			if (i == settingActivity.scaleIndex) {
				settingActivity.scaleValueIcons[i].setVisibility(View.VISIBLE);
			} else {
				settingActivity.scaleValueIcons[i].setVisibility(View.GONE);
			}
		}
		// The preference holds the index as text, not the label: index 1 is stored as "1".
		ToolUtils.setSharedPreferences(settingActivity, "video.scale", String.valueOf(settingActivity.scaleIndex));
	}

}
