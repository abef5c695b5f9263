package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.adapter.MvRadioItemClickListener;

/***
 * 标签列表点击监听
 * 
 */
class MVFilterTagClickListener implements MvRadioItemClickListener {

	final MVFilterActivity activity;

	MVFilterTagClickListener(MVFilterActivity activity) {
		this.activity = activity;
	}

	/**
	 * The tag list writes to tagId, sent as videoTag. Position 0 clears it before the reload.
	 */
	@Override
	public void onMVRadioItemClick(View v, int position) {
		if (position != 0) {
			activity.tagId = activity.tagNames.get(position);
		} else {
			activity.tagId = "";
		}
		activity.tagAdapter.setCurrentSelectedPosition(position);
		activity.selectedTagIndex = position;
		activity.loadMusicList(activity.areaId, activity.artistId, activity.sortId, activity.tagId, true);
	}

}
