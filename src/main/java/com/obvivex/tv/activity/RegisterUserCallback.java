package com.obvivex.tv.activity;

import com.obvivex.tv.callback.UserInfoBaseAckListener;
import com.obvivex.tv.common.utils.DialogUtils;
import com.obvivex.tv.entities.ApiResponse;
import com.obvivex.tv.entities.UserPageInfo.UserInfo;

/**
 * Turns the register reply into handler messages REGISTER_SUCCESS_WHAT, REGISTER_ERROR_WHAT or
 * REGISTER_FAILE_WHAT for the activity.
 */
class RegisterUserCallback implements UserInfoBaseAckListener {
    final UserRegisterActivity activity;

    RegisterUserCallback(UserRegisterActivity activity) {
        this.activity = activity;
    }

    public void back(UserInfo userInfo) {
        // The progress dialog is closed on every reply path before the result is posted.
        DialogUtils.dismissDialog(activity.progressDialog);
        // A null or empty user counts as failure and is posted as REGISTER_FAILE_WHAT with no
        // payload.
        if (userInfo == null || userInfo.isEmpty()) {
            activity.handler.obtainMessage(UserRegisterActivity.REGISTER_FAILE_WHAT).sendToTarget();
        } else {
            activity.handler.obtainMessage(UserRegisterActivity.REGISTER_SUCCESS_WHAT, userInfo).sendToTarget();
        }
    }

    public void backBase(ApiResponse apiResponse) {
        DialogUtils.dismissDialog(activity.progressDialog);
        activity.handler.obtainMessage(UserRegisterActivity.REGISTER_ERROR_WHAT, apiResponse).sendToTarget();
    }
}
