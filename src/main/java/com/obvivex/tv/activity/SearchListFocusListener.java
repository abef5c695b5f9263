/*
 * Shows the result grid's moving focus effect when the grid gains focus. When focus leaves, it
 * resets the page number to position 0 and hides the effect.
 */
package com.obvivex.tv.activity;

import android.os.Build;
import android.view.View;

/**
 * 
 * 类功能:查询列表焦点改变监听
 * 
 */
class SearchListFocusListener implements View.OnFocusChangeListener {

	final SearchActivity searchActivity;

	SearchListFocusListener(SearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			// The effect is shown only on API level 11 or later; hiding has no such check.
			if (Build.VERSION.SDK_INT >= 11) {
				searchActivity.resultGrid.setEffectFlyVisible(View.VISIBLE);
			}
		} else {
			searchActivity.updatePageNo(0);
			searchActivity.resultGrid.setEffectFlyVisible(View.GONE);
		}
	}

}
