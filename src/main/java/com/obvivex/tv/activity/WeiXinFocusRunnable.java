/*
 * Makes the activity's oneLayout focusable, also in touch mode, each time it runs.
 */
package com.obvivex.tv.activity;

class WeiXinFocusRunnable implements Runnable {
	final SettingWeiXinHelperActivity activity;

	WeiXinFocusRunnable(SettingWeiXinHelperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.oneLayout.setFocusable(true);
		this.activity.oneLayout.setFocusableInTouchMode(true);
	}
}
