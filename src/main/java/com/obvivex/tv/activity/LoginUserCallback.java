package com.obvivex.tv.activity;

import com.obvivex.tv.callback.UserInfoBaseListener;
import com.obvivex.tv.common.utils.DialogUtils;
import com.obvivex.tv.entities.ApiResponse;
import com.obvivex.tv.entities.UserPageInfo.UserInfo;

/**
 * Same shape as the register callback, but posts 1002, 1003 or 1004 so the handler can tell a
 * login reply apart.
 */
class LoginUserCallback implements UserInfoBaseListener {
    final UserRegisterActivity activity;

    LoginUserCallback(UserRegisterActivity activity) {
        this.activity = activity;
    }

    public void back(UserInfo userInfo) {
        DialogUtils.dismissDialog(activity.progressDialog);
        // A null or empty user is treated as a failed login.
        if (userInfo == null || userInfo.isEmpty()) {
            activity.handler.obtainMessage(1004).sendToTarget();
        } else {
            activity.handler.obtainMessage(1002, userInfo).sendToTarget();
        }
    }

    public void backBase(ApiResponse apiResponse) {
        DialogUtils.dismissDialog(activity.progressDialog);
        activity.handler.obtainMessage(1003, apiResponse).sendToTarget();
    }
}
