/*
 * Applies one player type choice on the play setup screen. The index shows its label from
 * playerTypeValues in value slot 3, only its icon is made visible, and the index is saved under
 * video.player.type.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.common.utils.ToolUtils;

class SettingPlayerTypeClickListener implements View.OnClickListener {

	final SettingPlaySetupActivity settingActivity;
	private int playerIndex;

	public SettingPlayerTypeClickListener(SettingPlaySetupActivity settingActivity, int index) {
		this.settingActivity = settingActivity;
		this.playerIndex = index;
	}

	@Override
	public void onClick(View v) {
		settingActivity.playerTypeIndex = playerIndex;
		settingActivity.itemValueViews[3].setText(settingActivity.playerTypeValues[settingActivity.playerTypeIndex]);
		// Icons at all other indices are set to GONE, so only the chosen icon shows when the index
		// is within the icon array.
		for (int i = 0; i < settingActivity.playerValueIcons.length; i++) {
			if (i == settingActivity.playerTypeIndex) {
				settingActivity.playerValueIcons[i].setVisibility(View.VISIBLE);
			} else {
				settingActivity.playerValueIcons[i].setVisibility(View.GONE);
			}
		}
		ToolUtils.setSharedPreferences(settingActivity, "video.player.type", String.valueOf(settingActivity.playerTypeIndex));
	}

}
