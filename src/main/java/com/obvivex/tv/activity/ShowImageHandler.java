/*
 * Dispatches message codes for the show-image activity: 201 calls refreshImages and 202 calls
 * loadImages. 203 fills imageListView from mediaList and refocuses it 200 ms later. Other codes
 * are ignored.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.os.Message;

class ShowImageHandler extends Handler {
	final CludMediaShowImageActivity activity;

	ShowImageHandler(CludMediaShowImageActivity showImageActivity) {
		activity = showImageActivity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 201:
			activity.refreshImages();
			break;
		case 202:
			activity.loadImages();
			break;
		case 203:
			activity.imageListView.setItemList(activity.mediaList);
			Handler handler = new Handler();
			handler.postDelayed(new FocusRequestRunnable2(this), 200L);
			break;
		default:
			break;
		}
	}
}
