/*
 * Two callbacks with the same shape as UserInfoBaseAckListener: a UserInfo, then an ApiResponse.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.ApiResponse;
import com.obvivex.tv.entities.UserPageInfo;

public interface UserInfoBaseListener {
	void back(UserPageInfo.UserInfo userInfo);
	void backBase(ApiResponse response);
}
