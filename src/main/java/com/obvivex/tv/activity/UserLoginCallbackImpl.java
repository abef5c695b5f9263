/*
 * Receives the result of a user login: non-empty user info is logged and passed to
 * LoginHelper.loadToken with the home activity, while the raw ApiResponse callback does nothing.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.callback.UserInfoBaseListener;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.ApiResponse;
import com.obvivex.tv.entities.UserPageInfo;

class UserLoginCallbackImpl implements UserInfoBaseListener {
    final HomeFragmentActivity activity;

    UserLoginCallbackImpl(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void back(UserPageInfo.UserInfo userInfo) {
        // Null or empty user info loads no token, the same rule the device login callback keeps.
        if (userInfo != null && !userInfo.isEmpty()) {
            Logger2.d(activity.TAG, "User login succ.");
            LoginHelper.loadToken(activity, userInfo, null);
        }
    }

    @Override
    public void backBase(ApiResponse apiResponse) {
        // nothing to be done
    }
}
