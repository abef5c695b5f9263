/*
 * Handles the most-searched words reply for the search screen. It sets the title and turns each
 * returned entry into a SearchParam that also carries the current keyword and filter. That list
 * replaces the hot word list's data. The list is made unfocusable during the change, and
 * MostSearchFocusTask restores focus 500 ms later. A null reply switches the screen to state 4
 * instead.
 */
package com.obvivex.tv.activity;

import android.os.Handler;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.ObjectStatusListener;
import com.obvivex.tv.entities.SearchParam;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类功能:查最多搜索回调
 * 
 */
class MostSearchCallback implements ObjectStatusListener {

	final SearchActivity searchActivity;
	private final String keyword;

	MostSearchCallback(SearchActivity searchActivity, String keyword) {
		this.searchActivity = searchActivity;
		this.keyword = keyword;
	}

	@Override
	public void onBack(Object data) {
		searchActivity.titleText.setText(R.string.search_tips_most_search);

		if (data != null) {

			searchActivity.showState(1);
			VideoBasePageInfo sv = (VideoBasePageInfo) data;
			List<VideoBaseInfo> keys = sv.videoBaseInfo;

			List<SearchParam> newList = new ArrayList<SearchParam>();
			for (VideoBaseInfo k : keys) {
				newList.add(new SearchParam(k.word, keyword, searchActivity.selectedFilter));
			}

			// Keeps the list from taking focus, by key or by touch, until the delayed task runs.
			searchActivity.hotWordList.setFocusable(false);
			searchActivity.hotWordList.setFocusableInTouchMode(false);

			searchActivity.hotWordAdapter.setData(newList);
			searchActivity.hotWordAdapter.notifyDataSetChanged();
			new Handler().postDelayed(new MostSearchFocusTask(this), 500);

			searchActivity.updatePageNo(0);
		} else {
			searchActivity.showState(4);
		}

	}
}
