/*
 * Starts the MV player on a tapped search result, passing the whole music list, the tapped item
 * and its position. Without a loaded list it shows a load error toast.
 */
package com.obvivex.tv.activity;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.MusicInfo;

import java.util.ArrayList;

class MVSearchItemClickListener implements AdapterView.OnItemClickListener{

	final MVSearchActivity activity;
	MVSearchItemClickListener(MVSearchActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,long arg3) {
		// pageInfo must already be set. MVSearchDataCallback gives this same musicsInfo list to
		// the grid adapter, so position indexes it directly.
		ArrayList<MusicInfo> musicInfos = activity.pageInfo.musicsInfo;
		if (musicInfos!=null) {
			PlayerHelper.startPlayerMV(musicInfos, musicInfos.get(position), position, true, false,activity);
		}else{
			ToastUtil.toastLong(activity, activity.getResources().getString(R.string.error_load_data));
		}
	}

}
