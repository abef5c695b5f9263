/*
 * On long click, builds a VideoBaseInfo from the stored OnLineInfo and, when it has a video id,
 * opens VideoDetailsActivity for a result with request code 3, marking the intent with
 * online_to_details. Unlike the plain click listener, the hosting activity stays open.
 */
package com.obvivex.tv.widget;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnLongClickListener;

import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.VideoBasePageInfo.OnLineInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

class VideoDetailsLongClickListener implements OnLongClickListener {
	final HorizontalPlayerBackListView listView;
	private final OnLineInfo onlineInfo;

	VideoDetailsLongClickListener(HorizontalPlayerBackListView listView,
			OnLineInfo onlineInfo) {
		this.listView = listView;
		this.onlineInfo = onlineInfo;
	}

	@Override
	public boolean onLongClick(View v) {
		// Both id and videoId come from onlineInfo.videoId; the object is built even when that id
		// is empty, and then it goes unused.
		VideoBaseInfo videoBaseInfo = new VideoBaseInfo();
		videoBaseInfo.bpic = this.onlineInfo.bpic;
		videoBaseInfo.classId = this.onlineInfo.classId;
		videoBaseInfo.desc = this.onlineInfo.desc;
		videoBaseInfo.id = this.onlineInfo.videoId;
		videoBaseInfo.videoId = this.onlineInfo.videoId;
		videoBaseInfo.imageLink = this.onlineInfo.imageLink;
		videoBaseInfo.lpic = this.onlineInfo.lpic;
		videoBaseInfo.mpic = this.onlineInfo.mpic;
		videoBaseInfo.title = this.onlineInfo.title;
		// The drama page cache is cleared only when navigation happens; with a null or empty
		// videoId nothing changes.
		if (!TextUtils.isEmpty(this.onlineInfo.videoId)) {
			ToolUtils.hashMapDramaPageInfo.clear();
			Activity activity = (Activity) this.listView.context;
			Intent intent = new Intent(this.listView.context,
					VideoDetailsActivity.class);
			intent.putExtra("video_base_info", videoBaseInfo);
			intent.putExtra("online_to_details", true);
			activity.startActivityForResult(intent, 3);
		}
		// Returning false leaves the long click unconsumed, so a click listener on the same view
		// may also run.
		return false;
	}
}
