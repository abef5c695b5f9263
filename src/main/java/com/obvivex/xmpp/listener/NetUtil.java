package com.obvivex.xmpp.listener;

import android.content.Context;
import android.net.ConnectivityManager;

import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.common.utils.SystemInfoUtils;

/**
 * Network and device helpers for the XMPP client; each hands on to the app code that already does
 * the work.
 */
public class NetUtil {

	public static String getDeviceId(Context context) {
		return SystemInfoUtils.getDeviceId(context);
	}

	public static String getRandomString(int length) {
		return PlayerHelper.getRandomString(length);
	}

	/**
	 * Same test as HomeActivityReceiver: an active network that is available.
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager mConnMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null manager or no active network counts as not connected. The test is isAvailable,
		// not isConnected.
		return mConnMgr != null && mConnMgr.getActiveNetworkInfo() != null
				&& mConnMgr.getActiveNetworkInfo().isAvailable();
	}
}
