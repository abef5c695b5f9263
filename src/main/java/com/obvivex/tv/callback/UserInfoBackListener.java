/*
 * One-method callback that delivers a UserPageInfo.UserInfo object to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.UserPageInfo;

public interface UserInfoBackListener {
	void back(UserPageInfo.UserInfo userInfo);
}
