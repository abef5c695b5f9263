/*
 * Checks whether the DLNA renderer service is running; if it is, it only logs, otherwise it sends
 * the UPNP_SERVICE_ACTION broadcast.
 */
package com.obvivex.tv.activity;

import android.content.Intent;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.PlayerHelper;

class SplashDlnaStarter implements Runnable {

	SplashDlnaStarter(SplashActivity splashActivity) {
		activity=splashActivity;
	}
	final SplashActivity activity;
	@Override
	public void run() {
		if (PlayerHelper.isWorked(activity, "com.obvivex.dlna.dmr.ObviVexTVUpnpService")) {
			Logger2.d(SplashActivity.TAG, "The DLNASERVICE is start!");
		} else {
			Intent it = new Intent("com.obvivex.common.dlna.receivers.DLNAReceiver.UPNP_SERVICE_ACTION");
			activity.sendBroadcast(it);
		}
	}

}
