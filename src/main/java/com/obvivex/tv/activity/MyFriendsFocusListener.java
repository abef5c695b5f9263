/*
 * Focus listener that shows the friends grid's fly highlight 600 ms after the grid gains focus and
 * hides it at once when focus is lost.
 */
package com.obvivex.tv.activity;

import android.view.View;

class MyFriendsFocusListener implements View.OnFocusChangeListener {
	final MyFriendsActivity activity;

	MyFriendsFocusListener(MyFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.handler.removeMessages(MyFriendsActivity.MSG_SHOW_FLY);
			activity.handler.sendEmptyMessageDelayed(MyFriendsActivity.MSG_SHOW_FLY, 600);
		} else {
			// Removing the pending MSG_SHOW_FLY stops a late show after focus has already left.
			activity.handler.removeMessages(MyFriendsActivity.MSG_SHOW_FLY);
			activity.gridView.setEffectFlyVisible(View.GONE);
		}
	}
}
