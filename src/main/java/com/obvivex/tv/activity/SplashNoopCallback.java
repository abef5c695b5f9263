/*
 * Result listener for the splash screen whose back method ignores the flag it receives.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.callback.FlagResultListener;

class SplashNoopCallback implements FlagResultListener{

	SplashNoopCallback(SplashActivity splashActivity) {
		activity=splashActivity;
	}
	final SplashActivity activity;
	@Override
	public void back(boolean tag) {

	}

}
