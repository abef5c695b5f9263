/*
 * Runnable that calls the splash activity's goHome when run.
 */
package com.obvivex.tv.activity;

class SplashInitTask implements Runnable {

	SplashInitTask(SplashActivity splashActivity) {
		activity=splashActivity;
	}
	final SplashActivity activity;
	@Override
	public void run() {
		activity.goHome();
	}

}
