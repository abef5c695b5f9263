/*
 * On click, builds a VideoBaseInfo from the VideoOnliveSourceListView's saved class id and video
 * id, and opens VideoDetailsActivity for a result with it. The saved video id fills both the id
 * and videoId fields.
 */
package com.obvivex.tv.widget;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

class VideoDetailsClickListener implements OnClickListener{
	
	final VideoOnliveSourceListView listView;
	
	VideoDetailsClickListener(VideoOnliveSourceListView listView) {
		this.listView = listView;
	}
	@Override
	public void onClick(View v) {
		VideoBaseInfo info = new VideoBaseInfo();
		info.classId = listView.savedClassId;
		info.id = listView.savedVideoId;
		info.videoId = listView.savedVideoId;
		// Nothing happens when savedVideoId is null or empty; the info object built above is
		// simply dropped.
		if (!TextUtils.isEmpty(listView.savedVideoId)) {
			// The shared static map ToolUtils.hashMapDramaPageInfo is cleared before the details
			// screen opens.
			ToolUtils.hashMapDramaPageInfo.clear();
			// The list view's context must be an Activity, or this cast throws.
			Activity activity = (Activity) listView.context;
			Intent intent = new Intent(listView.context,
					VideoDetailsActivity.class);
			intent.putExtra("video_base_info", info);
			intent.putExtra("online_to_details", true);
			// The intent carries the info and an online_to_details flag set to true; the result
			// comes back with request code 3.
			activity.startActivityForResult(intent, 3);
		}
	}

}
