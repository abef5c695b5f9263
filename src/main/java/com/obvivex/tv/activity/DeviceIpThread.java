/*
 * Looks up the device IP on a background thread and stores it on the feedback activity. When both
 * the IP and the handler exist, it posts MSG_DEVICE_IP_READY so the handler builds the image
 * bitmap.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.common.utils.NetUtils;

class DeviceIpThread extends Thread {
	final SettingSuggestionFeedbackActivity activity;

	DeviceIpThread(SettingSuggestionFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.deviceIp = NetUtils.getIp();
		if ((this.activity.deviceIp != null) && (this.activity.handler != null))
			this.activity.handler.sendEmptyMessage(SettingSuggestionFeedbackActivity.MSG_DEVICE_IP_READY);
	}
}
