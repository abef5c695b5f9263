/*
 * Direction-key callback for the friends grid. Its only action moves focus to the delete button
 * when the two-argument onKeyForPosition reports key code 2. The other three callbacks do nothing.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.callback.DirectionKeyListener;

class MyFriendsGridCallback implements DirectionKeyListener {
	final MyFriendsActivity activity;

	MyFriendsGridCallback(MyFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onKeyForPosition(int keyCode, int position) {
		if (keyCode == 2) {
			activity.deleteButton.requestFocus();
		}
	}

	@Override
	public void onKeyForPosition(View v, int keyCode, int position) {
	}

	@Override
	public void onKey(int keyCode) {
	}

	@Override
	public void onPageCount(int page, int count) {
	}
}
