/*
 * Gives the activity's itemContainer focus when run, requesting it both normally and through
 * requestFocusFromTouch.
 */
package com.obvivex.tv.activity;

class WeiXinRequestFocusRunnable implements Runnable {
	final SettingWeiXinHelperActivity activity;

	WeiXinRequestFocusRunnable(SettingWeiXinHelperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.itemContainer.requestFocus();
		this.activity.itemContainer.requestFocusFromTouch();
	}
}
