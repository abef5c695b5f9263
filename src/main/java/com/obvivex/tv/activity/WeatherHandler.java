/*
 * Handles message 1114113, sent by WeatherImageDownloadCallback when a download finishes. It reads
 * the type, picPath and name strings from the message's Bundle and passes them to
 * saveBackgroundPath on the handler's thread.
 */
package com.obvivex.tv.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class WeatherHandler extends Handler {
	final SettingWeatherSetupActivity activity;

	WeatherHandler(SettingWeatherSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1114113:
			Bundle bundle = (Bundle) msg.obj;
			String type = bundle.getString("type");
			String picPath = bundle.getString("picPath");
			String name = bundle.getString("name");

			this.activity.saveBackgroundPath(type, picPath, name);
		}
	}
}
