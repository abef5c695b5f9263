/* Stand-in for Umeng's analytics SDK (com.umeng.analytics), which no registry serves: it records and sends nothing. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void onEvent(Context context, String eventId) {
	}
}
