/*
 * Receives the action.weixinlogin.CludMediaShowImageActivity broadcast and stores its xmppJsonInfo
 * extra as the activity's mediaInfo. It then posts message 201 to the activity's handler 500 ms
 * later.
 */
package com.obvivex.tv.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvivex.tv.entities.XmppJsonInfo;

class WeiXinLoginReceiver extends BroadcastReceiver {
	final CludMediaShowImageActivity activity;

	WeiXinLoginReceiver(CludMediaShowImageActivity showImageActivity) {
		activity = showImageActivity;
	}

	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("action.weixinlogin.CludMediaShowImageActivity")) {
			XmppJsonInfo xmppJsonInfo = (XmppJsonInfo) intent.getSerializableExtra("xmppJsonInfo");
			// A missing extra or handler is ignored, and removing a pending 201 first makes a
			// burst of broadcasts yield one message.
			if (xmppJsonInfo != null && activity.handler != null) {
				activity.mediaInfo = xmppJsonInfo;
				activity.handler.removeMessages(201);
				activity.handler.sendEmptyMessageDelayed(201, 500L);
			}
		}
	}
}
