/*
 * Applies one jump-titles choice on the play setup screen. The index picks a label from
 * onOffValues for value slot 2, only its icon is shown, and the index is saved under
 * video.jump.titles.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.common.utils.ToolUtils;

class SettingJumpTitlesClickListener implements View.OnClickListener {

	final SettingPlaySetupActivity settingActivity;
	private int titlesIndex;

	public SettingJumpTitlesClickListener(SettingPlaySetupActivity settingActivity, int index) {
		this.settingActivity = settingActivity;
		this.titlesIndex = index;
	}

	@Override
	public void onClick(View v) {
		// The index must lie within both onOffValues and the icon array; this method makes no
		// bounds check.
		settingActivity.jumpTitlesIndex = titlesIndex;
		settingActivity.itemValueViews[2].setText(settingActivity.onOffValues[settingActivity.jumpTitlesIndex]);
		for (int i = 0; i < settingActivity.jumpTitlesValueIcons.length; i++) {
			if (i == settingActivity.jumpTitlesIndex) {
				settingActivity.jumpTitlesValueIcons[i].setVisibility(View.VISIBLE);
			} else {
				settingActivity.jumpTitlesValueIcons[i].setVisibility(View.GONE);
			}
		}
		ToolUtils.setSharedPreferences(settingActivity, "video.jump.titles", String.valueOf(settingActivity.jumpTitlesIndex));
	}

}
