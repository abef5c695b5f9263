/*
 * Receives the user info from a device login and, when it holds data, logs success and passes it
 * to LoginHelper.loadToken with the home activity as the context.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.callback.UserInfoBackListener;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.UserPageInfo;

class DeviceLoginCallbackImpl implements UserInfoBackListener {
    final HomeFragmentActivity activity;

    DeviceLoginCallbackImpl(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void back(UserPageInfo.UserInfo userInfo) {
        // A null or empty result is dropped without a log or token load.
        if (userInfo != null && !userInfo.isEmpty()) {
            Logger2.d(activity.TAG, "Device login succ.");
            LoginHelper.loadToken(activity, userInfo, null);
        }
    }
}
