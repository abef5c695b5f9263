/*
 * Handler that swaps the filter screen's background on request. The no-argument constructor binds
 * it to the looper of the thread that creates it. The loaded bitmap is kept in backgroundBitmap
 * and shown in backgroundView. Other message codes are passed to the base handler and otherwise
 * ignored.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.os.Message;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.BackgroundManager;
import com.obvivex.tv.common.utils.Logger2;

/**
 * MSG_UPDATE_MAIN_BG reloads the background image from the URL stored in preferences, falling
 * back to R.drawable.bg.
 */
class MVFilterBackgroundHandler extends Handler {

	final MVFilterActivity activity;
	
	MVFilterBackgroundHandler(MVFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case BackgroundManager.MSG_UPDATE_MAIN_BG:
			Logger2.debug(MVFilterActivity.TAG, "HomeFragmentActivity-->mHandler: update bg　！");
			final String url = ToolUtils.getSharedPreferences(activity, "image.background.url");
			// The bitmap is stored on the activity before it is set on the view, so the activity
			// keeps a reference to what is on screen.
			activity.backgroundBitmap = BackgroundManager.loadBg(activity,url, R.drawable.bg, false);
			activity.backgroundView.setImageBitmap(activity.backgroundBitmap);
			break;
		default:
			break;
		}
	}

}
