/*
 * Switches the play setup screen's value panel when one of its five tabs gains focus. The tab
 * index becomes selectedIndex, which SettingPlayKeyListener later uses to return focus to that
 * tab. Only the matching value layout stays visible and the other four are set to GONE. Losing
 * focus, or an index outside 0 to 4, changes nothing.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.common.utils.Logger2;

class SettingPlayTabFocusListener implements View.OnFocusChangeListener {

	final SettingPlaySetupActivity settingActivity;
	private int tabIndex;

	public SettingPlayTabFocusListener(SettingPlaySetupActivity settingActivity, int index) {
		this.settingActivity = settingActivity;
		this.tabIndex = index;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		Logger2.d(SettingPlaySetupActivity.TAG, "OnKeyLayoutFocusChangeListener -- index : " + tabIndex);
		// Tab 0 shows the scale choices; each branch sets selectedIndex first so that a later left
		// key returns to this tab.
		if (hasFocus && tabIndex == 0) {
			settingActivity.selectedIndex = 0;
			settingActivity.scaleValueLayout.setVisibility(View.VISIBLE);
			settingActivity.articulationValueLayout.setVisibility(View.GONE);
			settingActivity.jumpTitlesValueLayout.setVisibility(View.GONE);
			settingActivity.playerValueLayout.setVisibility(View.GONE);
			settingActivity.onlinePlayerValueLayout.setVisibility(View.GONE);
		} else if (hasFocus && tabIndex == 1) {
			// Tab 1 shows the articulation choices, matching the value slot that
			// SettingArticulationClickListener writes.
			settingActivity.selectedIndex = 1;
			settingActivity.scaleValueLayout.setVisibility(View.GONE);
			settingActivity.articulationValueLayout.setVisibility(View.VISIBLE);
			settingActivity.jumpTitlesValueLayout.setVisibility(View.GONE);
			settingActivity.playerValueLayout.setVisibility(View.GONE);
			settingActivity.onlinePlayerValueLayout.setVisibility(View.GONE);
		} else if (hasFocus && tabIndex == 2) {
			// Tab 2 shows the jump-titles choices.
			settingActivity.selectedIndex = 2;
			settingActivity.scaleValueLayout.setVisibility(View.GONE);
			settingActivity.articulationValueLayout.setVisibility(View.GONE);
			settingActivity.jumpTitlesValueLayout.setVisibility(View.VISIBLE);
			settingActivity.playerValueLayout.setVisibility(View.GONE);
			settingActivity.onlinePlayerValueLayout.setVisibility(View.GONE);
		} else if (hasFocus && tabIndex == 3) {
			// Tab 3 shows the player type choices.
			settingActivity.selectedIndex = 3;
			settingActivity.scaleValueLayout.setVisibility(View.GONE);
			settingActivity.articulationValueLayout.setVisibility(View.GONE);
			settingActivity.jumpTitlesValueLayout.setVisibility(View.GONE);
			settingActivity.playerValueLayout.setVisibility(View.VISIBLE);
			settingActivity.onlinePlayerValueLayout.setVisibility(View.GONE);
		} else if (hasFocus && tabIndex == 4) {
			// Tab 4 shows the online player choices, the same panel whose icons
			// SettingOnlinePlayerClickListener toggles.
			settingActivity.selectedIndex = 4;
			settingActivity.scaleValueLayout.setVisibility(View.GONE);
			settingActivity.articulationValueLayout.setVisibility(View.GONE);
			settingActivity.jumpTitlesValueLayout.setVisibility(View.GONE);
			settingActivity.playerValueLayout.setVisibility(View.GONE);
			settingActivity.onlinePlayerValueLayout.setVisibility(View.VISIBLE);
		}
	}

}
