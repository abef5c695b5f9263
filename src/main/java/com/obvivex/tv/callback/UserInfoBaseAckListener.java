/*
 * Two callbacks: one receives a UserInfo, the other an ApiResponse.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.ApiResponse;
import com.obvivex.tv.entities.UserPageInfo.UserInfo;

public interface UserInfoBaseAckListener {
	void back(UserInfo userInfo);
	void backBase(ApiResponse response);
}
