/*
 * Shows the string carried by message 4628 as a long toast on the version update screen; a null or
 * empty string shows nothing, and other messages are ignored.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.obvivex.tv.common.utils.ToastUtil;

class VersionUpdateHandler extends Handler {
	final SettingVersionUpdateActivity activity;

	VersionUpdateHandler(SettingVersionUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 4628:
			String info = (String) msg.obj;
			if (!TextUtils.isEmpty(info)) {
				ToastUtil.toastLong(this.activity, info);
			}
			break;
		}
	}
}
