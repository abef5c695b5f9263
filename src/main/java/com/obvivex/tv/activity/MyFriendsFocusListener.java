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
			activity.handler.removeMessages(213);
			// Delays showing the highlight by 600 ms after focus; losing focus cancels a pending
			// show.
			activity.handler.sendEmptyMessageDelayed(213, 600);
		} else {
			activity.handler.removeMessages(213);
			activity.gridView.setEffectFlyVisible(View.GONE);
		}
	}
}
