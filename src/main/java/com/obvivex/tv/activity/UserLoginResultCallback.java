package com.obvivex.tv.activity;

import android.os.Message;

import com.obvivex.tv.callback.UserInfoBaseListener;
import com.obvivex.tv.common.utils.DialogUtils;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.entities.ApiResponse;
import com.obvivex.tv.entities.UserPageInfo.UserInfo;

/**
 * Turns login API results into handler messages.
 */
class UserLoginResultCallback implements UserInfoBaseListener {

	UserLoginResultCallback(UserLoginActivity userLoginActivity) {
		activity=userLoginActivity;
	}
	final UserLoginActivity activity;
	@Override
	public void back(UserInfo info) {
		DialogUtils.dismissDialog(activity.progressDialog);
		// Null or empty user info counts as failure (1004) and does not load a token.
		if (info != null && !info.isEmpty()) {
			activity.handler.obtainMessage(1002, info).sendToTarget();
			LoginHelper.loadToken(activity, info, null);
		} else {
			activity.handler.obtainMessage(1004).sendToTarget();
		}
	}

	@Override
	public void backBase(ApiResponse apir) {
		DialogUtils.dismissDialog(activity.progressDialog);
		Message msg = activity.handler.obtainMessage(1003);
		msg.obj = apir;
		activity.handler.sendMessage(msg);
	}

}
