/*
 * Stores a chosen filter's tag values and counts on ChannelCategoryFragment, sets its channel id
 * to "filter" and reloads items; the three-argument callback does nothing.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.common.popup.FilterChangeListener;

class CategoryFilterCallback implements FilterChangeListener {

	final ChannelCategoryFragment fragment;

	CategoryFilterCallback(ChannelCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void back(String[] arg0, int[] arg1) {
		fragment.tagValues = arg0;
		fragment.tagCounts = arg1;
		fragment.channelId = "filter";
		fragment.loadItemsByType(fragment.channelId, true);
	}

	@Override
	public void back(String[] arg0, int[] arg1, int arg2) {
		
	}
}
