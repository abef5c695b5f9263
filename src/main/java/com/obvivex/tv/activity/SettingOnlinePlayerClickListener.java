/*
 * Applies one online player type choice. The index is stored. When the index lies within
 * onlinePlayerTypeValues, it is shown in value slot 4, gets its icon, and is saved under
 * video.online.player.type.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.common.utils.ToolUtils;

class SettingOnlinePlayerClickListener implements View.OnClickListener {

	final SettingPlaySetupActivity settingActivity;
	private int playerTypeIndex;

	public SettingOnlinePlayerClickListener(SettingPlaySetupActivity settingActivity, int index) {
		this.settingActivity = settingActivity;
		this.playerTypeIndex = index;
	}

	@Override
	public void onClick(View v) {
		// The index is stored before the range check, so an out-of-range value still changes the
		// screen's field while the label, icons and preference keep their earlier state.
		settingActivity.onlinePlayerTypeIndex = playerTypeIndex;
		if (settingActivity.onlinePlayerTypeValues.length > settingActivity.onlinePlayerTypeIndex && settingActivity.onlinePlayerTypeIndex >= 0) {
			settingActivity.itemValueViews[4].setText(settingActivity.onlinePlayerTypeValues[settingActivity.onlinePlayerTypeIndex]);
			for (int i = 0; i < settingActivity.onlinePlayerValueIcons.length; i++) {
				if (i == settingActivity.onlinePlayerTypeIndex) {
					settingActivity.onlinePlayerValueIcons[i].setVisibility(View.VISIBLE);
				} else {
					settingActivity.onlinePlayerValueIcons[i].setVisibility(View.GONE);
				}
			}
			ToolUtils.setSharedPreferences(settingActivity, "video.online.player.type", String.valueOf(settingActivity.onlinePlayerTypeIndex));
		}
	}

}
