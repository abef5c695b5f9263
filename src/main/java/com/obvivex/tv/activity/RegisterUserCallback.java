package com.obvivex.tv.activity;

import com.obvivex.tv.callback.UserInfoBaseAckListener;
import com.obvivex.tv.common.utils.DialogUtils;
import com.obvivex.tv.entities.ApiResponse;
import com.obvivex.tv.entities.UserPageInfo.UserInfo;

/**
 * Turns the register reply into handler messages 2002, 2003 or 2004 for the activity.
 */
class RegisterUserCallback implements UserInfoBaseAckListener {
    final UserRegisterActivity activity;

    RegisterUserCallback(UserRegisterActivity activity) {
        this.activity = activity;
    }

    public void back(UserInfo userInfo) {
        // The progress dialog is closed on every reply path before the result is posted.
        DialogUtils.dismissDialog(activity.progressDialog);
        // A null or empty user counts as failure and is posted as 2004 with no payload.
        if (userInfo == null || userInfo.isEmpty()) {
            activity.handler.obtainMessage(2004).sendToTarget();
        } else {
            activity.handler.obtainMessage(2002, userInfo).sendToTarget();
        }
    }

    public void backBase(ApiResponse apiResponse) {
        DialogUtils.dismissDialog(activity.progressDialog);
        activity.handler.obtainMessage(2003, apiResponse).sendToTarget();
    }
}
