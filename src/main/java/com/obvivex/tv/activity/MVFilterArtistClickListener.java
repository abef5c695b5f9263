/*
 * When an artist item is picked, its name is stored as artistId; position 0 clears artistId to the
 * empty string. The item is marked selected and its index saved, then the music list is reloaded
 * from the first page with all four current filters.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.adapter.MvRadioItemClickListener;

/***
 * 艺人列表点击监听
 * 
 *
 */
class MVFilterArtistClickListener implements MvRadioItemClickListener {

	final MVFilterActivity activity;
	
	MVFilterArtistClickListener(MVFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMVRadioItemClick(View v, int position) {
		if (position != 0) {
			activity.artistId = activity.artistNames.get(position);
		} else {
			activity.artistId = "";
		}
		activity.artistAdapter.setCurrentSelectedPosition(position);
		activity.selectedArtistIndex = position;
		activity.loadMusicList(activity.areaId, activity.artistId, activity.sortId, activity.tagId, true);
	}

}
