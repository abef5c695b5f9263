/*
 * Logs pager scroll events and keeps the application center's left and right paging arrows in step
 * with the selected page.
 */
package com.obvivex.tv.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.obvivex.tv.common.utils.Logger2;

class SettingAppCenterPageListener implements OnPageChangeListener {

	final SettingApplicationCenterActivity settingActivity;

	SettingAppCenterPageListener(SettingApplicationCenterActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		Logger2.d(SettingApplicationCenterActivity.TAG, "ViewPager -- onPageScrollStateChanged : " + state);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		Logger2.d(SettingApplicationCenterActivity.TAG, "ViewPager -- onPageScrolled");
	}

	@Override
	public void onPageSelected(int position) {
		Logger2.d(SettingApplicationCenterActivity.TAG, "ViewPager -- onPageSelected Position : " + position);
		// The left arrow hides on the first page and shows on any other page.
		if (position == 0) {
			settingActivity.leftArrow.setVisibility(View.INVISIBLE);
		} else {
			settingActivity.leftArrow.setVisibility(View.VISIBLE);
		}
		// Without an adapter the right arrow keeps its current state. Otherwise it hides on the
		// last page: with 3 pages, position 2 matches 3 - 1 = 2.
		if (settingActivity.adapter != null) {
			if (settingActivity.adapter.getCount() - 1 == position) {
				settingActivity.rightArrow.setVisibility(View.INVISIBLE);
			} else {
				settingActivity.rightArrow.setVisibility(View.VISIBLE);
			}
		}

	}

}
