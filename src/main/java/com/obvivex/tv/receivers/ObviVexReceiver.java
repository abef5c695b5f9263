/*
 * Handles boot and one explicit start action. After boot, if the stored "video.auto_startUp"
 * preference equals "0", it records a player marker and opens SplashActivity. Both boot and
 * START_UPNP_SERVICE_ACTION start ObviVexTVUpnpService.
 */
package com.obvivex.tv.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.dlna.dmr.ObviVexTVUpnpService;
import com.obvivex.tv.activity.SplashActivity;
import com.obvivex.tv.common.utils.ToolUtils;

public class ObviVexReceiver extends BroadcastReceiver {
	private static final String TAG = ObviVexReceiver.class.getSimpleName();

	public static final String START_UPNP_SERVICE_ACTION = "com.obvivex.common.dlna.receivers.DLNAReceiver.UPNP_SERVICE_ACTION";

	@Override
	public void onReceive(Context ctx, Intent intent) {
		Logger2.d(TAG, "onReceive()");
		String boot_startUpFlag = ToolUtils.getSharedPreferences(ctx, "video.auto_startUp");
		String mAction = intent.getAction();

		if (!TextUtils.isEmpty(mAction)) {
			Logger2.d(TAG, "Action : " + mAction + " and AutoStartUp : "+ boot_startUpFlag);
		}

		if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			// An empty or missing preference, or any value other than "0", keeps the splash screen
			// from opening; the UPnP service still starts below.
			if (!TextUtils.isEmpty(boot_startUpFlag)) {
				if ("0".equals(boot_startUpFlag)) {

					Intent it = new Intent(ctx, SplashActivity.class);
					it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// The "startPlayer" marker is written before startActivity is called.
					ToolUtils.setSharedPreferences(ctx, "video.auto_startUp.player", "startPlayer");
					ctx.startActivity(it);
				}
			}
		}

		if (mAction.equals(Intent.ACTION_BOOT_COMPLETED) || mAction.equals(START_UPNP_SERVICE_ACTION)) {
			Intent serverIntent = new Intent(ctx, ObviVexTVUpnpService.class);
			ctx.startService(serverIntent);
		}
	}
}
