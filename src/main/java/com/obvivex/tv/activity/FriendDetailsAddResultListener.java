/*
 * Handles the reply to an add-friend request on the friend details screen. Code "SCC_002" and code
 * "OTH_001" (already a friend) both mark the user as a friend, refresh the friend-state view and
 * set RESULT_OK with an empty intent. Only SCC_002 also reloads the recommendations with refresh
 * true. A null reply or any other code just shows a network-failure toast.
 */
package com.obvivex.tv.activity;

import android.content.Intent;

import com.obvivex.tv.callback.EntityReplyListener;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.ApiResponse;

class FriendDetailsAddResultListener implements EntityReplyListener {
	final MyFriendDetailsActivity activity;

	FriendDetailsAddResultListener(MyFriendDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void back(ApiResponse response) {
		if (response != null) {
			if ("SCC_002"
					.equals(response.code)) {
				// 好友添加成功
				ToastUtil.toastShort(activity, "好友添加成功！");
				activity.isFriend = true;
				activity.updateFriendState();
				activity.loadRecommend(true);
				Intent intent = new Intent();
				activity.setResult(MyFriendDetailsActivity.RESULT_OK, intent);

			} else if ("OTH_001".equals(response.code)) {
				// 用户已经是好友,请勿重复添加.
				ToastUtil.toastShort(activity, "该用户已经是你的好友,请勿重复添加.");
				activity.isFriend = true;
				activity.updateFriendState();
				Intent intent = new Intent();
				activity.setResult(MyFriendDetailsActivity.RESULT_OK, intent);
			} else {
				ToastUtil.toastShort(activity, "亲，您的网速不给力哦！");
			}
		} else {
			ToastUtil.toastShort(activity, "亲，您的网速不给力哦！");
		}
	}
}
