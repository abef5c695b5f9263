/*
 * Shows the stored account name when the login.type preference equals "1", and hides the name view
 * when it does not.
 */
package com.obvivex.tv.fragment;

import android.text.TextUtils;
import android.view.View;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.UserPageInfo.UserInfo;

/**
 * 根据登录状态显示或隐藏用户名的 Runnable。
 */
class HomeMykankeUserNameLoader implements Runnable {
	final HomeMykankeFragment fragment;
	HomeMykankeUserNameLoader(HomeMykankeFragment fragment) { this.fragment = fragment; }
	@Override
	public void run() {
		String isLogin = ToolUtils.getSharedPreferences(fragment.getActivity(), "login.type");
		if ("1".equals(isLogin)) {
			UserInfo userInfo = (UserInfo)FileUtils.readObject(fragment.getActivity(), "user.info.ob");
			// When logged in with a missing or empty stored user, the view is left as it was; only
			// an empty username hides it.
			if (userInfo != null && !userInfo.isEmpty()) {
				String name = userInfo.username;
				if (!TextUtils.isEmpty(name)) {
					// Every branch checks accountNameView for null, so running before the view
					// exists changes nothing.
					if (fragment.accountNameView != null) {
						fragment.accountNameView.setVisibility(View.VISIBLE);
						fragment.accountNameView.setText(name);
					}
				} else {
					if (fragment.accountNameView != null) {
						fragment.accountNameView.setVisibility(View.GONE);
					}
				}
			}
		} else {
			if (fragment.accountNameView != null) {
				fragment.accountNameView.setVisibility(View.GONE);
			}
		}
	}
}
