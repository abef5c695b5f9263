/*
 * Starts a new search when the on-screen keyboard returns non-empty text. It resets navigation to
 * the first tab, clears the column type, stores the keyword and loads the all category.
 */
package com.obvivex.tv.activity;

import android.text.TextUtils;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.widget.InputBackListener;

/**
 * 
 * 类功能:键盘输入回调
 * 
 */
class SearchKeyBoardCallback implements InputBackListener {

	final SearchActivity searchActivity;

	SearchKeyBoardCallback(SearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public void back(int inputT, String keyword) {
		if (!TextUtils.isEmpty(keyword)) {
			Logger2.d(SearchActivity.TAG, "searchKeyBoard-Back >> inputT :" + inputT + " Conditions : " + keyword);
			searchActivity.selectedNav = 0;
			searchActivity.highlightNavButton(searchActivity.selectedNav);
			searchActivity.columnType = null;
			searchActivity.keyword = keyword;//关键字赋值给本地

			// The input type becomes the filter only while isSearching is false; when isSearching
			// is true, the flag is cleared and the earlier filter is used for this search.
			if (!searchActivity.isSearching) {
				searchActivity.selectedFilter = inputT;
			} else {
				searchActivity.isSearching = false;
			}
			searchActivity.loadVideoData(false, true, "all", searchActivity.selectedFilter, keyword);
		}
	}
}
