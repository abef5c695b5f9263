/*
 * Handler for the friends screen. MSG_FRIENDS_LOADED makes the delete button focusable and
 * restores focus and selection. MSG_LOAD_FRIENDS reloads the list with refresh, and MSG_SHOW_FLY
 * shows the grid highlight.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MyFriendsHandler extends Handler {
	final MyFriendsActivity activity;

	MyFriendsHandler(MyFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MyFriendsActivity.MSG_FRIENDS_LOADED:
			activity.setDeleteButtonFocusable(true);
			// firstLoadFocused makes the first-item focus happen only on the first completed load;
			// every load still restores the saved selection.
			if (!activity.firstLoadFocused) {
				activity.firstLoadFocused = true;
				activity.focusFirstItem();
			}
			activity.restoreSelection();
			break;
		case MyFriendsActivity.MSG_LOAD_FRIENDS:
			activity.loadFriends(true);
			break;
		case MyFriendsActivity.MSG_SHOW_FLY:
			activity.gridView.setEffectFlyVisible(View.VISIBLE);
			break;
		case MyFriendsActivity.MSG_SELECT_FIRST_FRIEND:
			// Position 0 is the add-friend cell, which MyFriendsItemClickListener uses to open
			// MyFriendsAddActivity. The first friend is therefore position 1, and selecting it
			// needs a count of at least 2.
			if (activity.gridView.getCount() > 1) {
				activity.gridView.setSelection(1);
			}
			break;
		}
	}
}
