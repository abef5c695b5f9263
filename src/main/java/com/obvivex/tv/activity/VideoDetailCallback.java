/*
 * Turns a loaded video detail into a VideoBaseInfo and opens VideoDetailsActivity with it as the
 * "video_base_info" extra. The friend details grid uses the same extra. When the detail is null,
 * only the log line runs and nothing opens.
 */
package com.obvivex.tv.activity;

import android.content.Intent;

import com.obvivex.tv.callback.VideoDetailListener;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.entities.VideoDetailInfo;

class VideoDetailCallback implements VideoDetailListener {
	final MessageCeneterActivity activity;

	VideoDetailCallback(MessageCeneterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void back(VideoDetailInfo videoDetailInfo) {
		Logger2.debug(MessageCeneterActivity.TAG, "loadVideoDetail() - back");
		if (videoDetailInfo != null) {
			// Only the sixteen fields listed below are copied. Every other VideoBaseInfo field
			// keeps the value the no-argument constructor gives it.
			VideoBaseInfo videoBaseInfo = new VideoBaseInfo();
			videoBaseInfo.actor = videoDetailInfo.actor;
			videoBaseInfo.allcount = videoDetailInfo.allcount;
			videoBaseInfo.bpic = videoDetailInfo.bpic;
			videoBaseInfo.classId = videoDetailInfo.classId;
			videoBaseInfo.classify = videoDetailInfo.classify;
			videoBaseInfo.desc = videoDetailInfo.desc;
			videoBaseInfo.director = videoDetailInfo.director;
			videoBaseInfo.id = videoDetailInfo.id;
			videoBaseInfo.imageLink = videoDetailInfo.imageLink;
			videoBaseInfo.lpic = videoDetailInfo.lpic;
			videoBaseInfo.mpic = videoDetailInfo.mpic;
			videoBaseInfo.origion = videoDetailInfo.origion;
			videoBaseInfo.score = videoDetailInfo.score;
			videoBaseInfo.states = videoDetailInfo.states;
			videoBaseInfo.title = videoDetailInfo.title;
			videoBaseInfo.year = videoDetailInfo.year;
			if (videoBaseInfo != null) {
				final Intent i = new Intent(activity, VideoDetailsActivity.class);
				i.putExtra("video_base_info", videoBaseInfo);
				activity.startActivity(i);
			}
		}
	}
}
