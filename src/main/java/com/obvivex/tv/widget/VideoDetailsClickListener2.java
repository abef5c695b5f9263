/*
 * On click, opens VideoDetailsActivity for the stored video, clears the shared drama page cache,
 * and finishes the hosting activity with RESULT_OK and a falg extra set to true.
 */
package com.obvivex.tv.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

class VideoDetailsClickListener2 implements OnClickListener {
	final HorizontalPlayerBackListView listView;
	private final VideoBaseInfo videoInfo;

	VideoDetailsClickListener2(HorizontalPlayerBackListView listView,
			VideoBaseInfo videoInfo) {
		this.listView = listView;
		this.videoInfo = videoInfo;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.listView.context,
				VideoDetailsActivity.class);
		intent.putExtra("video_base_info", this.videoInfo);
		this.listView.context.startActivity(intent);
		// The list view's context must be an Activity, or this cast throws ClassCastException.
		Activity activity = (Activity) this.listView.context;
		ToolUtils.hashMapDramaPageInfo.clear();
		Intent intent2 = new Intent();
		intent2.putExtra("falg", true);
		// -1 is Activity.RESULT_OK; finishing after startActivity leaves the details page in
		// front.
		activity.setResult(-1, intent2);
		activity.finish();
	}
}
