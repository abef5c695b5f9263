/*
 * When an area item is picked, its name is stored as areaId; position 0 clears areaId to the empty
 * string. The item is marked selected and its index saved, then the music list is reloaded from
 * the first page with all four current filters.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.adapter.MvRadioItemClickListener;

/***
 * 地区列表点击监听
 * 
 *
 */
class MVFilterAreaClickListener implements MvRadioItemClickListener {

	final MVFilterActivity activity;
	
	MVFilterAreaClickListener(MVFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMVRadioItemClick(View v, int position) {
		if (position != 0) {
			activity.areaId = activity.areaNames.get(position);
		} else {
			activity.areaId = "";
		}
		activity.areaAdapter.setCurrentSelectedPosition(position);
		activity.selectedAreaIndex = position;
		activity.loadMusicList(activity.areaId, activity.artistId, activity.sortId, activity.tagId, true);
	}

}
