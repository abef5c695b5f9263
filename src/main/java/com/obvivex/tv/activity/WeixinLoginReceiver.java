package com.obvivex.tv.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.XmppJsonInfo;

/**
 * Receives WeiXin login broadcasts and hands the XMPP credentials to the login handler.
 */
class WeixinLoginReceiver extends BroadcastReceiver {

	WeixinLoginReceiver(UserLoginActivity userLoginActivity) {
		activity=userLoginActivity;
	}
	final UserLoginActivity activity;
	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals("action.weixinlogin.UserLoginActivity")) {
			XmppJsonInfo info = (XmppJsonInfo) intent.getSerializableExtra("xmppJsonInfo");
			// Fields are filled only when the info and both values exist; the message is sent
			// whenever the info exists, since the handler reads its fields.
			if (info != null && info.username != null && info.password != null) {
				activity.usernameEdit.setText(info.username);
				activity.passwordEdit.setText(info.password);
				Logger2.d(UserLoginActivity.TAG, "XmppJsonInfo : " + info.username);
			}

			if (info != null && activity.handler != null) {
				Message m = new Message();
				m.what = UserLoginActivity.WEIXIN_LOGIN_WHAT;
				m.obj = info;
				activity.handler.sendMessage(m);
			}
		}

	}
}
