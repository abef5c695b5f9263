/*
 * Dispatches messages to the media activity on this handler's thread: code 301 refreshes its media
 * list, code 302 loads it, and other codes are ignored.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.os.Message;

class CludMediaHandler extends Handler {

	final CludMediaActivity cludActivity;

	CludMediaHandler(CludMediaActivity cludActivity) {
		this.cludActivity = cludActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 301:
			cludActivity.refreshMediaList();
			break;
		case 302:
			cludActivity.loadMediaList();
			break;
		}
	}

}
