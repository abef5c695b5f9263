/*
 * Stand-in for Umeng's update SDK (com.umeng.update), which no registry serves: there is no update service, so
 * no update is ever offered and the dialog is never shown.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	public static void showUpdateDialog(Context context, UpdateResponse response) {
	}
}
