package com.obvivex.tv.fragment;

import com.obvivex.tv.common.popup.FilterChangeListener;

class CategoryFilterCallback implements FilterChangeListener {

	final ChannelCategoryFragment fragment;

	CategoryFilterCallback(ChannelCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void back(String[] arg0, int[] arg1) {
		fragment.filterKeys = arg0;
		fragment.filterIndexes = arg1;
		fragment.loadType = "filter";
		fragment.loadItemsByType(fragment.loadType, true);
	}

	@Override
	public void back(String[] arg0, int[] arg1, int arg2) {
		
	}
}
