/*
 * Handles the result of fetching init.json on the splash screen. Success sets the shared
 * ToolUtils.loadInitJsonFromNet flag and then calls checkLoadTime2; failure only shows a long
 * error toast and goes no further.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.FlagResultListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.ToastUtil;

class InitJsonCallback implements FlagResultListener {

	InitJsonCallback(SplashActivity splashActivity) {
		activity=splashActivity;
	}
	final SplashActivity activity;
	@Override
	public void back(boolean success) {
		if (success) {
			Logger2.d(SplashActivity.TAG, "Get init.json succ.");
			ToolUtils.loadInitJsonFromNet = true;
			activity.checkLoadTime2();
		} else {
			ToastUtil.toastLong(activity, activity.getResources().getString(R.string.error_load_data));
		}
	}

}
