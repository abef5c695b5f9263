/*
 * Handler bound to the kill-running-process settings screen. handleMessage passes every message to
 * the base Handler, which does nothing with it.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.os.Message;

class SettingKillProcessHandler extends Handler {

	final SettingKillRunningPocessActivity settingActivity;

	SettingKillProcessHandler(SettingKillRunningPocessActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}

}
