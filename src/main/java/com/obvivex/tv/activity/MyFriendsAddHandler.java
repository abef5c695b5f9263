/*
 * Handler for the add-friends screen's numbered messages. 210 reloads results: search results for
 * the current tab in the initial state, otherwise most-attention users for the saved keyword. 211
 * unlocks scrolling and shows the fly highlight. 212 moves the selection to the next-down
 * position, and 213 restores focus.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MyFriendsAddHandler extends Handler {
	final MyFriendsAddActivity activity;

	MyFriendsAddHandler(MyFriendsAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 210:
			if (activity.isInitialState) {
				activity.loadSearchResults(activity.currentTab, true);
			} else {
				activity.loadMostAttention(true, activity.mostAttentionKeyword);
			}
			break;
		case 211:
			activity.scrollLocked = false;
			activity.gridView.setEffectFlyVisible(View.VISIBLE);
			break;
		case 212:
			activity.gridView.setSelection(activity.gridView.getNextFocusDownPosition(1));
			break;
		case 213:
			activity.restoreFocus();
			break;
		}
	}
}
