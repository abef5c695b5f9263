package com.obvivex.tv.activity;

import android.os.Handler;
import android.os.Message;

import com.obvivex.tv.common.utils.ToastUtil;

/**
 * Personal info messages: 1001 reloads info, 1002 logout succeeded, 1003 logout failed.
 */
class UserPersonalInfoHandler extends Handler

	{
		UserPersonalInfoHandler(UserPersonalInfoActivity userPersonalInfoActivity) {
			activity=userPersonalInfoActivity;
		}
		final UserPersonalInfoActivity activity;
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			case 1001:
				activity.requestUserInfo();
				break;
			case 1002:
				ToastUtil.toastLong(activity.application, "登出成功");
				// requestLogout is called after success is reported and just before finish; the
				// device login it starts outlives the screen.
				activity.requestLogout();
				activity.finish();
				
				break;
			case 1003:
				ToastUtil.toastLong(activity.application, "登出失败,请重试");
				break;
			}
		}
	}
