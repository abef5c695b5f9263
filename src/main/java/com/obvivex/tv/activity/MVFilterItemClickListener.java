/*
 * Starts MV playback when a grid item is clicked. The clicked item, and the list getDataLists
 * builds from musicList and the position, are passed to PlayerHelper.startPlayerMV.
 */
package com.obvivex.tv.activity;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.entities.MusicInfo;

import java.util.ArrayList;

class MVFilterItemClickListener implements AdapterView.OnItemClickListener {

	final MVFilterActivity activity;
	
	MVFilterItemClickListener(MVFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		
		Logger2.debug(MVFilterActivity.TAG, "MVFilterGridView -- onItemClick index : " + position);
		// Logs an absolute index assuming 10 items per page: page 2, position 3 logs 13.
		Logger2.debug(MVFilterActivity.TAG, "MVFilterGridView -- onItemClick index : " + (((activity.currentPage - 1) * 10) + position));
		
		if (activity.focusedView != null) {
			activity.scaleDown(activity.focusedView);
			activity.scaleUp(activity.focusedView);
		}
		
		final MusicInfo info = (MusicInfo) parent.getItemAtPosition(position);
		final ArrayList<MusicInfo> datas = activity.getDataLists(activity.musicList, position);
		PlayerHelper.startPlayerMV(datas, info, 0, true, false, activity);
	}

}
