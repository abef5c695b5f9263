/*
 * Opens VideoDetailsActivity for a clicked topic video. Its fields are copied into a new
 * VideoBaseInfo, which is passed under "video_base_info".
 */
package com.obvivex.tv.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.entities.TopicVideoInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

class TopicDetailsItemClickListener implements AdapterView.OnItemClickListener {
	final TopicDetailsFragment fragment;

	TopicDetailsItemClickListener(TopicDetailsFragment topicdetailsfragment) {
		super();
		fragment = topicdetailsfragment;
	}

	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// The clicked position indexes topicList directly, so the list must be in the adapter's
		// order. A position past its end throws.
		TopicVideoInfo topicvideoinfo = fragment.topicList
				.get(i);
		// Only the ten fields below are copied, so any other VideoBaseInfo field keeps the default
		// value set by its constructor.
		VideoBaseInfo videoBaseInfo = new VideoBaseInfo();
		videoBaseInfo.bpic = topicvideoinfo.bpic;
		videoBaseInfo.classId = topicvideoinfo.classId;
		videoBaseInfo.classify = topicvideoinfo.classify;
		videoBaseInfo.desc = topicvideoinfo.desc;
		videoBaseInfo.id = topicvideoinfo.id;
		videoBaseInfo.imageLink = topicvideoinfo.imageLink;
		videoBaseInfo.lpic = topicvideoinfo.lpic;
		videoBaseInfo.mpic = topicvideoinfo.mpic;
		videoBaseInfo.title = topicvideoinfo.title;
		videoBaseInfo.videoId = topicvideoinfo.videoId;
		Intent intent = new Intent(fragment.activity,
				VideoDetailsActivity.class);
		intent.putExtra("video_base_info", videoBaseInfo);
		fragment.startActivity(intent);
	}
}
