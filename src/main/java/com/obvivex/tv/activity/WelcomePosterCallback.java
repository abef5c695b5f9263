/*
 * Stores the value handed back by the welcome poster step as the splash screen's loadSeconds; the
 * object must be an Integer, or the cast fails.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.callback.ObjectStatusListener;
import com.obvivex.tv.common.utils.Logger2;

class WelcomePosterCallback implements ObjectStatusListener {

	WelcomePosterCallback(SplashActivity splashActivity) {
		activity=splashActivity;
	}
	final SplashActivity activity;
	@Override
	public void onBack(Object object) {
		activity.loadSeconds = (Integer) object;
		Logger2.d(SplashActivity.TAG, "showWelcomePoster - onBack - loadSeconds : " + activity.loadSeconds);

	}

}
