/*
 * Continues device login: when auto-registration returns a user, a token is requested for the
 * activity; a null result does nothing.
 */
package com.obvivex.tv.common.utils;

import android.app.Activity;

import com.obvivex.tv.callback.UserInfoBackListener;
import com.obvivex.tv.entities.UserPageInfo.UserInfo;

class DeviceLoginCallback implements UserInfoBackListener{

	private final Activity activity;

	DeviceLoginCallback(Activity contextSrc) {

		this.activity = contextSrc;
	}

	@Override
	public void back(UserInfo userInfo) {

		if (null != userInfo) {
			Logger2.debug(LoginHelper.TAG, "Device login succ.");
			LoginHelper.getToken(activity);
		} 
	}
}
