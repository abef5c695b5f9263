/*
 * Selection callback for the friend details grid. Its onItemSelected is empty, so selecting an
 * item triggers nothing here.
 */
package com.obvivex.tv.activity;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.widget.VerticalSmoothGridSelectCallback;

class FriendDetailsItemSelectedListener implements VerticalSmoothGridSelectCallback {
	final MyFriendDetailsActivity activity;

	FriendDetailsItemSelectedListener(MyFriendDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
	}
}
