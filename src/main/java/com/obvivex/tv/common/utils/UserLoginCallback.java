/*
 * Handles the user-login result: a null or empty user falls back to device registration, and any
 * other user triggers a token request. backBase does nothing.
 */
package com.obvivex.tv.common.utils;

import android.app.Activity;

import com.obvivex.tv.callback.UserInfoBaseListener;
import com.obvivex.tv.entities.ApiResponse;
import com.obvivex.tv.entities.UserPageInfo.UserInfo;

class UserLoginCallback implements UserInfoBaseListener {

	private final Activity activity;

	UserLoginCallback(Activity contextSrc) {

		this.activity = contextSrc;
	}

	@Override
	public void back(UserInfo userInfo) {

		if (null == userInfo || userInfo.isEmpty()) {

			Logger2.debug(LoginHelper.TAG, "user login faile.");
			// Device login then requests the token itself through DeviceLoginCallback.
			LoginHelper.deviceAutoLogin(activity);// try device login;
		} else {

			Logger2.debug(LoginHelper.TAG, "user login succ.");
			LoginHelper.getToken(activity);
		}

	}

	@Override
	public void backBase(ApiResponse statusInfo) {
		
	}
}
