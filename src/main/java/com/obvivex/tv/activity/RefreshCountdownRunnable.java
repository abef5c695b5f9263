/*
 * Counts down retryCount once a second in loadInfoText, then schedules message 3, which makes the
 * handler fetch account info again.
 */
package com.obvivex.tv.activity;

class RefreshCountdownRunnable implements Runnable {
	final SettingWeiXinHelperActivity activity;

	RefreshCountdownRunnable(SettingWeiXinHelperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.retryCount -= 1;
		if (this.activity.retryCount > 0) {
			this.activity.loadInfoText.setText("获取失败," + this.activity.retryCount + "秒刷新");
			this.activity.handler.postDelayed(this, 1000L);
		} else {
			// Clearing pending message 3 first leaves only one refetch queued.
			this.activity.handler.removeMessages(3);
			this.activity.handler.sendEmptyMessageDelayed(3, 200L);
		}
	}
}
