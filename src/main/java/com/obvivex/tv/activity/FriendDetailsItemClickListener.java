/*
 * Opens VideoDetailsActivity for the tapped recommendation, passing the VideoBaseInfo at that
 * position as the "video_base_info" extra. A null item shows the error_load_data string as a long
 * toast instead.
 */
package com.obvivex.tv.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

class FriendDetailsItemClickListener implements AdapterView.OnItemClickListener {
	final MyFriendDetailsActivity activity;

	FriendDetailsItemClickListener(MyFriendDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long rowId) {
		// The cast relies on every item in this adapter being a VideoBaseInfo.
		final VideoBaseInfo item = (VideoBaseInfo) adapter.getItemAtPosition(position);
		if (item != null) {
			final Intent i = new Intent(activity, VideoDetailsActivity.class);
			i.putExtra("video_base_info", item);
			activity.startActivity(i);
		} else {
			ToastUtil.toastLong(activity, activity.getResources().getString(R.string.error_load_data));
		}
	}
}
