package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.adapter.MvRadioItemClickListener;

/***
 * 排序列表点击监听
 * 
 *
 */
class MVFilterSortClickListener implements MvRadioItemClickListener {

	final MVFilterActivity activity;
	
	MVFilterSortClickListener(MVFilterActivity activity) {
		this.activity = activity;
	}

	/**
	 * The sort (type) list writes to sortId, sent as videoSort. Position 0 clears it before the reload.
	 */
	@Override
	public void onMVRadioItemClick(View v, int position) {
		if (position != 0) {
			activity.sortId = activity.sortNames.get(position);
		} else {
			activity.sortId = "";
		}
		activity.sortAdapter.setCurrentSelectedPosition(position);
		activity.selectedSortIndex = position;
		activity.loadMusicList(activity.areaId, activity.artistId, activity.sortId, activity.tagId, true);
	}

}
