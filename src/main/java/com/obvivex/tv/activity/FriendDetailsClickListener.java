/*
 * Click listener that reloads the detail of the friend held in the activity's friendInfo field,
 * whichever view was clicked.
 */
package com.obvivex.tv.activity;

import android.view.View;

class FriendDetailsClickListener implements View.OnClickListener {
	final MyFriendDetailsActivity activity;

	FriendDetailsClickListener(MyFriendDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.loadFriendDetail(activity.friendInfo);
	}
}
