/*
 * Runs each step of the login screen on its handler, keyed by the message's what. LOGIN_WHAT sends
 * the activity's current credentials; the reply messages carry a UserInfo or ApiResponse in obj;
 * WEIXIN_LOGIN_WHAT replaces the stored credentials with the XMPP ones and starts login again.
 */
package com.obvivex.tv.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.ApiResponse;
import com.obvivex.tv.entities.UserPageInfo.UserInfo;
import com.obvivex.tv.entities.XmppJsonInfo;

/**
 * Drives login: LOGIN_WHAT requests, REQUEST_SUCCESS_WHAT success, REQUEST_FAILE_WHAT server
 * error, REQUEST_ERROR_WHAT bad credentials, WEIXIN_LOGIN_WHAT retries with WeiXin XMPP
 * credentials.
 */
class UserLoginHandler extends Handler

	{
		UserLoginHandler(UserLoginActivity userLoginActivity) {
			activity=userLoginActivity;
		}
		final UserLoginActivity activity;
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case UserLoginActivity.LOGIN_WHAT:
				// 请求登录
				Logger2.d(UserLoginActivity.TAG, "User login : userid : " + activity.username);
				// Credentials are read from the activity fields, so they must be set before
				// LOGIN_WHAT is posted.
				activity.requestLogin(activity.username, activity.password, "1");
				break;
			case UserLoginActivity.REQUEST_SUCCESS_WHAT:
				//用户登录成功
				LoginHelper.clearToken(activity);

				// obj must be the UserInfo of the logged-in user; the token was cleared just
				// before, ahead of saving the new id and password.
				UserInfo info = (UserInfo) msg.obj;
				ToolUtils.setSharedPreferences(activity, "user.id", info.userId);
				// The password saved is the one the activity sent, not one taken from the reply.
				ToolUtils.setSharedPreferences(activity, "password", activity.password);

				Intent intent = new Intent(activity, UserPersonalInfoActivity.class);
				intent.putExtra("intent.user.info", info);
				activity.startActivity(intent);
				// The login screen closes only after the personal info screen has been started
				// with the user info.
				activity.finish();

				Logger2.d(UserLoginActivity.TAG, "Login succ : user.id : " + info.userId + " user.name : " + info.username);

				break;
			case UserLoginActivity.REQUEST_FAILE_WHAT:
				// 用户登录异常
				Logger2.d(UserLoginActivity.TAG, "Login exception.");
				// obj must be an ApiResponse; its msg text is shown as is in a short toast.
				ApiResponse apir4 = (ApiResponse) msg.obj;
				ToastUtil.toastShort(activity, apir4.msg);
				break;
			case UserLoginActivity.REQUEST_ERROR_WHAT:
				// 用户登录失败
				Logger2.d(UserLoginActivity.TAG, "Login faile.");
				ToastUtil.toastShort(activity, "\u767b\u5f55\u5931\u8d25,\u8bf7\u68c0\u67e5\u7528\u6237\u540d\u6216\u5bc6\u7801\u662f\u5426\u6b63\u786e.");
				break;
			case UserLoginActivity.WEIXIN_LOGIN_WHAT:
				// 用户微信登录失败
				Logger2.d(UserLoginActivity.TAG, "Weixin login faile.");
				XmppJsonInfo xmppInfo = (XmppJsonInfo) msg.obj;
				// Overwriting the fields means any later LOGIN_WHAT also sends the XMPP
				// credentials.
				activity.username=xmppInfo.username;
				activity.password=xmppInfo.password;
				activity.startLogin(activity.username,activity.password);
				break;
			}
		}
	}
