package com.obvivex.tv.activity;

import android.os.Message;

import com.obvivex.tv.callback.StringReplyListener;

/**
 * Forwards a nonempty URL to the splash handler as ACTION_UPDATE_OTHER_APK; null or empty
 * replies are dropped.
 */
class SplashUrlCallback implements StringReplyListener{

	SplashUrlCallback(SplashActivity splashActivity) {
		activity=splashActivity;
	}

	final SplashActivity activity;
	@Override
	public void back(String str) {
		if (str !=null && !"".equals(str)) {
			Message msg = new Message();
			msg.what = SplashActivity.ACTION_UPDATE_OTHER_APK;
			msg.obj = str;
			activity.handler.sendMessage(msg);
		}
	}

}
