/*
 * Handles the reply to a friend-deletion request from MyFriendsActivity. Code "SCC_002" shows a
 * success toast and reloads the friend list with refresh true. Any other code shows a
 * network-failure toast.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.callback.EntityNotifyListener;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.ApiResponse;

class DeleteFriendResultCallback implements EntityNotifyListener {
	final MyFriendsActivity activity;

	DeleteFriendResultCallback(MyFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void back(ApiResponse apiResponse) {
		if ("SCC_002".equals(apiResponse.code)) {
			// 好友删除成功
			ToastUtil.toastShort(activity, "删除成功！");
			activity.loadFriends(true);
		} else {
			ToastUtil.toastShort(activity, "亲，您的网速不给力哦！");
		}
	}
}
