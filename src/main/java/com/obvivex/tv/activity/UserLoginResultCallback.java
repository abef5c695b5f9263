/*
 * Turns the login request's result into handler messages for the login screen, dismissing the
 * progress dialog first on both paths. A full user info posts REQUEST_SUCCESS_WHAT and then loads
 * the token; a base ApiResponse posts REQUEST_FAILE_WHAT with the response in obj.
 */
package com.obvivex.tv.activity;

import android.os.Message;

import com.obvivex.tv.callback.UserInfoBaseListener;
import com.obvivex.tv.common.utils.DialogUtils;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.entities.ApiResponse;
import com.obvivex.tv.entities.UserPageInfo.UserInfo;

class UserLoginResultCallback implements UserInfoBaseListener {

	UserLoginResultCallback(UserLoginActivity userLoginActivity) {
		activity=userLoginActivity;
	}
	final UserLoginActivity activity;
	@Override
	public void back(UserInfo info) {
		DialogUtils.dismissDialog(activity.progressDialog);
		// Null or empty user info counts as failure (REQUEST_ERROR_WHAT) and does not load a token.
		if (info != null && !info.isEmpty()) {
			activity.handler.obtainMessage(UserLoginActivity.REQUEST_SUCCESS_WHAT, info).sendToTarget();
			LoginHelper.loadToken(activity, info, null);
		} else {
			activity.handler.obtainMessage(UserLoginActivity.REQUEST_ERROR_WHAT).sendToTarget();
		}
	}

	@Override
	public void backBase(ApiResponse apir) {
		DialogUtils.dismissDialog(activity.progressDialog);
		Message msg = activity.handler.obtainMessage(UserLoginActivity.REQUEST_FAILE_WHAT);
		msg.obj = apir;
		activity.handler.sendMessage(msg);
	}

}
