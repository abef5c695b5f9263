/*
 * Dispatches the WeiXin helper screen's messages on the handler thread. It reloads or loads bound
 * users, shows the focus image, and loads the image whose URL arrives as message 9. Message 3
 * refetches the account info.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class WeiXinHelperHandler extends Handler {
	final SettingWeiXinHelperActivity activity;

	WeiXinHelperHandler(SettingWeiXinHelperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case SettingWeiXinHelperActivity.MSG_RELOAD_USERS:
			this.activity.refreshUsers();
			break;
		case SettingWeiXinHelperActivity.MSG_WEIXIN_NUMBER:
			this.activity.loadUsers();
			break;
		case SettingWeiXinHelperActivity.MSG_SHOW_FOCUS_IMAGE:
			if (this.activity.focusImage != null) {
				this.activity.focusImage.setVisibility(View.VISIBLE);
			}
			break;
		case 9:
			String url = (String) msg.obj;
			this.activity.loadImage(url);
			break;
		case 3:
			// RefreshCountdownRunnable sends message 3 when its countdown ends; needFocus is
			// cleared and the loading text shown before getXmpInfo runs.
			this.activity.needFocus = false;
			if (this.activity.loadInfoText != null) {
				this.activity.loadInfoText.setText("正在获取...");
			}
			this.activity.getXmpInfo();
		}
	}
}
