/*
 * Receives the loaded application-center list and stores it on the activity. It then builds a
 * pager adapter sized to that list and attaches the adapter to the activity's view pager.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.adapter.ApplicationCenterAdapter;
import com.obvivex.tv.callback.ObjectStatusListener;

import java.util.List;

class AppCenterDataCallback implements ObjectStatusListener {

	final SettingApplicationCenterActivity settingActivity;

	AppCenterDataCallback(SettingApplicationCenterActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void onBack(Object data) {
		// A null result leaves the earlier list, adapter and pager as they were.
		if (data != null) {
			settingActivity.dataList = (List) data;
			settingActivity.adapter = new ApplicationCenterAdapter(settingActivity.getSupportFragmentManager(), settingActivity.dataList.size());
			settingActivity.viewPager.setAdapter(settingActivity.adapter);
		}
	}

}
