/*
 * Handler for the message center. On MSG_LOAD_VIDEO it unpacks the Bundle carried in msg.obj and
 * loads the video detail by class id and video id.
 */
package com.obvivex.tv.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class MessageCenterHandler extends Handler {
	final MessageCeneterActivity activity;

	MessageCenterHandler(MessageCeneterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MessageCeneterActivity.MSG_LOAD_VIDEO:
			// msg.obj must be a Bundle, as MessageItemClickListener sends it.
			final Bundle bundle = (Bundle) msg.obj;
			final String videoId = bundle.getString("videoId");
			final String classId = bundle.getString("classId");
			activity.loadVideoDetail2(classId, videoId);
			break;
		}
	}
}
