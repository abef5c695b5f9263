/*
 * Receives the user info from a device login and, only when it is non-null and not empty, passes
 * it to LoginHelper.loadToken with the personal info screen as context; otherwise nothing happens.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.callback.UserInfoBackListener;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.UserPageInfo.UserInfo;

class DeviceLoginCallback implements UserInfoBackListener{

	DeviceLoginCallback(UserPersonalInfoActivity userPersonalInfoActivity) {
		activity=userPersonalInfoActivity;
	}
	final UserPersonalInfoActivity activity;
	@Override
	public void back(UserInfo info) {
		if (info != null && !info.isEmpty()) {
			Logger2.d(UserPersonalInfoActivity.TAG, "Device login succ");
			LoginHelper.loadToken(activity, info, null);
		}
	}

}
