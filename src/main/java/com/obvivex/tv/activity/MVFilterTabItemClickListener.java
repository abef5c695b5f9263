/*
 * Single item-click handler for the four filter lists. The clicked list's view id picks which
 * filter to update: area, artist, sort or tag. Position 0 clears that filter to the empty string,
 * and any other position takes the name at that index. The adapter's selection and the saved index
 * are then updated, and loadMusicList reloads the first page with all four current filters.
 */
package com.obvivex.tv.activity;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.FilterViewHolder;

class MVFilterTabItemClickListener implements AdapterView.OnItemClickListener {

	final MVFilterActivity activity;
	
	MVFilterTabItemClickListener(MVFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final FilterViewHolder holder = (FilterViewHolder) view.getTag();
		
		// Each case matches the per-list radio click listeners step for step, so any change to one
		// must be made in the other as well.
		switch (parent.getId()) {
		case R.id.mv_filter_area_listview: // 地区
			if (position != 0) {
				activity.areaId = activity.areaNames.get(position);
			} else {
				activity.areaId = "";
			}
			activity.areaAdapter.setCurrentSelectedPosition(position);
			activity.selectedAreaIndex = position;
			activity.loadMusicList(activity.areaId, activity.artistId, activity.sortId, activity.tagId, true);
			
			break;

		case R.id.mv_filter_artist_listview: // 艺人
			if (position != 0) {
				activity.artistId = activity.artistNames.get(position);
			} else {
				activity.artistId = "";
			}
			activity.artistAdapter.setCurrentSelectedPosition(position);
			activity.selectedArtistIndex = position;
			activity.loadMusicList(activity.areaId, activity.artistId, activity.sortId, activity.tagId, true);
			
			break;

		case R.id.mv_filter_videosort_listview: // 排序
			if (position != 0) {
				activity.sortId = activity.sortNames.get(position);
			} else {
				activity.sortId = "";
			}
			activity.sortAdapter.setCurrentSelectedPosition(position);
			activity.selectedSortIndex = position;
			activity.loadMusicList(activity.areaId, activity.artistId, activity.sortId, activity.tagId, true);
			
			break;

		case R.id.mv_filter_videotag_listview: // 标签
			if (position != 0) {
				activity.tagId = activity.tagNames.get(position);
			} else {
				activity.tagId = "";
			}
			activity.tagAdapter.setCurrentSelectedPosition(position);
			activity.selectedTagIndex = position;
			activity.loadMusicList(activity.areaId, activity.artistId, activity.sortId, activity.tagId, true);
			break;

		// Clicks from a list with any other id change nothing.
		default:
			break;
		}
	}

}
