/*
 * Logs through android.util.Log at debug and info level, with the tag XmppClient unless one is
 * given; the DEBUG flag gates every call.
 */
package com.obvivex.xmpp.listener;

import android.util.Log;

/*******************************************************************************
 * 日志记录工具类  debug  模式 记录日志
 ******************************************************************************/
public class Logger2 {
	/**
	 * Fixed at true, so every message is logged.
	 */
	private static final boolean DEBUG = true;

	public static void d(String msg) {
		if (DEBUG)
			Log.d("XmppClient", msg);
	}

	public static void d(String tag, String msg) {
		if (DEBUG)
			Log.d(tag, msg);
	}

	public static void i(String msg) {
		if (DEBUG)
			Log.i("XmppClient", msg);
	}

	public static void i(String tag, String msg) {
		if (DEBUG)
			Log.i(tag, msg);
	}
}
