/*
 * Scroll callback for the preference screen's vertical list; each scroll event is accepted and no
 * state on the activity changes.
 */
package com.obvivex.tv.activity;

import android.widget.AbsListView;

import com.obvivex.tv.widget.VerticalListScrollCallback;

class ListScrollListener implements VerticalListScrollCallback {
	final SettingPreferenceSetupActivity activity;

	ListScrollListener(SettingPreferenceSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
