/*
 * Refreshes the settings page's shadow images and then its item images, in that order.
 */
package com.obvivex.tv.fragment;

class SettingInitRunnable implements Runnable {

	final HomeSettingFragment fragment;

	SettingInitRunnable(HomeSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.updateShadowImages();
		fragment.updateItemImages();
	}
}
