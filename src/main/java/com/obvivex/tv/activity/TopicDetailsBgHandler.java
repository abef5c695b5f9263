/*
 * Turns a background request into a shown image: the URL from the message, the activity and
 * R.drawable.bg go to BackgroundManager.loadBg, and the bitmap it returns is set on bgImage.
 * Messages other than MSG_SAVE_TOPIC_BG are ignored.
 */
package com.obvivex.tv.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.BackgroundManager;
import com.obvivex.tv.common.utils.Logger2;

/**
 * Handler that loads and sets the topic background; MSG_SAVE_TOPIC_BG carries the image URL in
 * obj.
 */
class TopicDetailsBgHandler extends Handler {

	TopicDetailsBgHandler(TopicDetailsActivity topicDetailsActivity) {
		activity=topicDetailsActivity;
	}
	final TopicDetailsActivity activity;
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case BackgroundManager.MSG_SAVE_TOPIC_BG:
			Logger2.d(TopicDetailsActivity.TAG, " -->mHandler: update bg　！");
			String url = (String) msg.obj;
			Bitmap bm = BackgroundManager.loadBg(activity, url, R.drawable.bg, false);
			activity.bgImage.setImageBitmap(bm);
			break;
		}
	}

}
