/*
 * Routes the login reply to the handler of UserRegisterActivity after dismissing its progress
 * dialog, so the result is handled on that handler's looper.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.callback.UserInfoBaseListener;
import com.obvivex.tv.common.utils.DialogUtils;
import com.obvivex.tv.entities.ApiResponse;
import com.obvivex.tv.entities.UserPageInfo.UserInfo;

/**
 * Same shape as the register callback, but posts REQUEST_SUCCESS_WHAT, REQUEST_FAILE_WHAT or
 * REQUEST_ERROR_WHAT so the handler can tell a login reply apart.
 */
class LoginUserCallback implements UserInfoBaseListener {
    final UserRegisterActivity activity;

    LoginUserCallback(UserRegisterActivity activity) {
        this.activity = activity;
    }

    public void back(UserInfo userInfo) {
        DialogUtils.dismissDialog(activity.progressDialog);
        // A null or empty user is posted as REQUEST_ERROR_WHAT with no payload. A filled user
        // becomes the message object of REQUEST_SUCCESS_WHAT.
        if (userInfo == null || userInfo.isEmpty()) {
            activity.handler.obtainMessage(UserRegisterActivity.REQUEST_ERROR_WHAT).sendToTarget();
        } else {
            activity.handler.obtainMessage(UserRegisterActivity.REQUEST_SUCCESS_WHAT, userInfo).sendToTarget();
        }
    }

    public void backBase(ApiResponse apiResponse) {
        // The base reply is passed on as the REQUEST_FAILE_WHAT payload exactly as received, even
        // when null.
        DialogUtils.dismissDialog(activity.progressDialog);
        activity.handler.obtainMessage(UserRegisterActivity.REQUEST_FAILE_WHAT, apiResponse).sendToTarget();
    }
}
