/*
 * Updates the friends counter whenever a grid item is selected, passing the position and the total
 * parsed from friendsPageInfo.
 */
package com.obvivex.tv.activity;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.widget.VerticalSmoothGridSelectCallback;

class MyFriendsItemSelectedListener implements VerticalSmoothGridSelectCallback {
	final MyFriendsActivity activity;

	MyFriendsItemSelectedListener(MyFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
		int num = 0;
		// The catch keeps the total at 0 when the value is missing or not numeric, and also when
		// friendsPageInfo is null.
		try {
			num = Integer.parseInt(activity.friendsPageInfo.totalrecords);
		} catch (final Exception e) {
		}
		activity.initCount(position, num);
	}
}
