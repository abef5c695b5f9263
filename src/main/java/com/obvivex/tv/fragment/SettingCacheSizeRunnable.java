/*
 * Measures the app's total cache size through the fragment when run.
 */
package com.obvivex.tv.fragment;

class SettingCacheSizeRunnable implements Runnable {

	final HomeSettingFragment fragment;

	SettingCacheSizeRunnable(HomeSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.getAppAllCachSize();
	}
}
