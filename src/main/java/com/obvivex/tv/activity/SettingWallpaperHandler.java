/*
 * Runs the wallpaper steps of the preference setup screen on this handler's thread. A download
 * message passes its String array to downloadBackground. A ready message loads the base
 * background, refreshes the home background and shows a success toast. A failed message shows a
 * failure toast.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.os.Message;

import com.obvivex.tv.common.utils.ToastUtil;

class SettingWallpaperHandler extends Handler {

	final SettingPreferenceSetupActivity settingActivity;

	SettingWallpaperHandler(SettingPreferenceSetupActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case SettingPreferenceSetupActivity.MSG_DOWNLOAD_BACKGROUND:
			// Any exception from the download call, including a wrong obj type, is caught here and
			// ends handling of the message.
			try {
				settingActivity.downloadBackground((String[]) msg.obj);
			} catch (Exception e) {
			}

			break;
		case SettingPreferenceSetupActivity.MSG_BACKGROUND_READY:
			settingActivity.loadBackground(settingActivity.baseBackground);
			settingActivity.refreshHomeBackground();
			ToastUtil.toastLong(settingActivity.application, "设置壁纸成功！");
			break;
		case SettingPreferenceSetupActivity.MSG_BACKGROUND_FAILED:
			ToastUtil.toastLong(settingActivity.application, "抱歉！壁纸设置失败，请设置其他壁纸！");
			break;
		}
	}

}
