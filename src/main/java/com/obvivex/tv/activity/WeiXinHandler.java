/*
 * Handles message 101 by calling showWeixinInfo and then sendBroadCastReceiver on the activity;
 * other codes are ignored.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.os.Message;

class WeiXinHandler extends Handler {
	final WeiXinNativeActivity activity;

	WeiXinHandler(WeiXinNativeActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 101:
			activity.showWeixinInfo();
			activity.sendBroadCastReceiver();
			break;
		default:
			break;
		}
	}
}
