/*
 * Opens the details screen for the clicked search result. The VideoBaseInfo at the clicked
 * position goes into the intent under the key video_base_info. When the adapter returns no item at
 * that position, a long toast shows the load-error string and no activity starts.
 */
package com.obvivex.tv.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

/**
 * 
 * 类功能:影片项点击监听
 * 
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final SearchActivity searchActivity;

	SearchItemClickListener(SearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VideoBaseInfo videoBaseInfo = (VideoBaseInfo) parent.getItemAtPosition(position);
		if (videoBaseInfo != null) {
			Intent intent = new Intent(searchActivity, VideoDetailsActivity.class);
			intent.putExtra("video_base_info", videoBaseInfo);//search --> detail
			searchActivity.startActivity(intent);
		} else {
			ToastUtil.toastLong(searchActivity, searchActivity.getResources().getString(R.string.error_load_data));
		}

	}

}
