/*
 * Runs the register screen's steps on its handler. REGISTER_WHAT sends the email, username and
 * gender; a register success with a nonempty UserInfo starts a login with the returned id and
 * password. The login replies mirror the login screen's, except that success saves the id, shows a
 * toast and finishes this screen without opening another.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.os.Message;

import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.ApiResponse;
import com.obvivex.tv.entities.UserPageInfo.UserInfo;

/**
 * Drives registration (REGISTER_WHAT to REGISTER_FAILE_WHAT) and the login that follows it
 * (REQUEST_SUCCESS_WHAT to REQUEST_ERROR_WHAT).
 */
class UserRegisterHandler extends Handler

	{
		UserRegisterHandler(UserRegisterActivity userRegisterActivity) {
			activity=userRegisterActivity;
		}
		final UserRegisterActivity activity;
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case UserRegisterActivity.REGISTER_WHAT:
				// 请求注册
				Logger2.d(UserRegisterActivity.TAG+": REGISTER");
				activity.requestRegister(activity.email,activity.username,String.valueOf(activity.gender));
				break;
			case UserRegisterActivity.REGISTER_SUCCESS_WHAT:
				//用户注册成功
				Logger2.d(UserRegisterActivity.TAG+": REGISTER_SUCCESS");
				ToastUtil.toastShort(activity,"\u6ce8\u518c\u6210\u529f.");

				// A null or empty UserInfo still shows the success toast, but no login is started.
				UserInfo info = (UserInfo) msg.obj;
				if (info!=null&&!info.isEmpty()) {
					//注册成功，请求登录
					activity.requestLogin(info.userId, info.userpwd, "1");
				}
				break;
			case UserRegisterActivity.REGISTER_ERROR_WHAT:
				// 用户注册异常
				Logger2.d(UserRegisterActivity.TAG+": REGISTER_EXCEPTION");
				// obj must be an ApiResponse; its msg is shown in a long toast.
				ApiResponse apir6 = (ApiResponse) msg.obj;
				ToastUtil.toastLong(activity, apir6.msg);
				break;
			case UserRegisterActivity.REGISTER_FAILE_WHAT:
				// 用户注册失败
				Logger2.d(UserRegisterActivity.TAG+": REGISTER_FAILE");
				ToastUtil.toastShort(activity,"\u6ce8\u518c\u5931\u8d25,\u8bf7\u68c0\u67e5\u4fe1\u606f\u662f\u5426\u586b\u5199\u6b63\u786e.");
				break;
			case UserRegisterActivity.REQUEST_SUCCESS_WHAT:
				//用户登录成功
				Logger2.d(UserRegisterActivity.TAG+": LOGIN_SUCCESS");
				// The token is cleared before the new user id is saved, as on the login screen.
				LoginHelper.clearToken(activity);

				UserInfo info2 = (UserInfo) msg.obj;
				ToolUtils.setSharedPreferences(activity, "user.id", info2.userId);
				ToolUtils.setSharedPreferences(activity, "password", activity.username);
				ToastUtil.toastShort(activity,"\u767b\u5f55\u6210\u529f.");
				activity.finish();
				break;
			case UserRegisterActivity.REQUEST_FAILE_WHAT:
				// 用户登录异常
				Logger2.d(UserRegisterActivity.TAG+": LOGIN_EXCEPTION");
				// obj must be an ApiResponse here as well.
				ApiResponse apir4 = (ApiResponse) msg.obj;
				ToastUtil.toastLong(activity, apir4.msg);
				break;
			case UserRegisterActivity.REQUEST_ERROR_WHAT:
				// 用户登录失败
				Logger2.d(UserRegisterActivity.TAG+": LOGIN_FAILE");
				ToastUtil.toastShort(activity,"\u767b\u5f55\u5931\u8d25,\u8bf7\u68c0\u67e5\u7528\u6237\u540d\u6216\u5bc6\u7801\u662f\u5426\u6b63\u786e.");
				break;
			}
		}
	}
