/*
 * Click handler for the message center list. A tapped message whose mediaType is "video", ignoring
 * case, has its video and class ids packed into a Bundle. That Bundle is posted to the activity's
 * handler as MSG_LOAD_VIDEO, which loads the video detail. Other messages are only logged, and
 * null items are ignored.
 */
package com.obvivex.tv.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.XmppJsonInfo;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
	final MessageCeneterActivity activity;

	MessageItemClickListener(MessageCeneterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Logger2.debug(MessageCeneterActivity.TAG, "positon : " + position);
		final XmppJsonInfo newsInfo = (XmppJsonInfo) parent.getItemAtPosition(position);
		if (newsInfo != null) {
			// Calling equalsIgnoreCase on the literal accepts a null mediaType, which counts as
			// not a video.
			if ("video".equalsIgnoreCase(newsInfo.mediaType)) {
				final Bundle bundle = new Bundle();
				bundle.putString("videoId", newsInfo.videoId);
				bundle.putString("classId", newsInfo.classId);
				// The detail load goes through the handler (MSG_LOAD_VIDEO) rather than being called
				// directly, so it runs from the handler's message queue.
				activity.handler.obtainMessage(MessageCeneterActivity.MSG_LOAD_VIDEO, bundle).sendToTarget();
			} else {
				Logger2.debug(MessageCeneterActivity.TAG, "mMessageList - onItemClick : message !");
			}
		}
	}
}
