/*
 * Forwards each selection change in the search result grid to the search screen's page number
 * update, passing the selected position.
 */
package com.obvivex.tv.activity;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.widget.VerticalSmoothGridSelectCallback;

/**
 * 
 * 类功能:查询列表选择回调
 * 
 */
class SearchItemSelectListener implements VerticalSmoothGridSelectCallback {

	final SearchActivity searchActivity;

	SearchItemSelectListener(SearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		searchActivity.updatePageNo(position);
	}

}
