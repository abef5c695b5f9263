/*
 * Opens a screen for a tapped cell of the friends grid. Position 0 starts MyFriendsAddActivity.
 * Any other position looks up its FriendInfo in friendsAdapter. While the delete-confirm button is
 * shown, that position is saved and the friend detail is opened from the activity. Otherwise
 * MyFriendDetailsActivity starts with the friend and IS_FRIEND set to true.
 */
package com.obvivex.tv.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.entities.FriendsPageInfo.FriendInfo;

class MyFriendsItemClickListener implements AdapterView.OnItemClickListener {
	final MyFriendsActivity activity;

	MyFriendsItemClickListener(MyFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long rowId) {
		if (position == 0) {
			Intent intent = new Intent(activity, MyFriendsAddActivity.class);
			activity.startActivityForResult(intent, 1016);
		} else {
			final FriendInfo item = (FriendInfo) activity.friendsAdapter.getItem(position);
			if (activity.deleteConfirmButton.isShown()) {
				activity.setDeleteConfirmFocusable(false);
				activity.savedPosition = position;
				activity.openFriendDetail(item);
			} else {
				Intent intent = new Intent(activity, MyFriendDetailsActivity.class);
				intent.putExtra(MyFriendsActivity.FRIEND_INFO, item);
				intent.putExtra(MyFriendsActivity.IS_FRIEND, true);
				activity.startActivityForResult(intent, 1016);
			}
		}
	}
}
