/*
 * Broadcast receiver that refreshes the message center's data on the
 * "com.obvivex.tv.receivers.new.message" action and ignores every other action.
 */
package com.obvivex.tv.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvivex.tv.common.utils.Logger2;

class NewMessageReceiver extends BroadcastReceiver {
	final MessageCeneterActivity activity;

	NewMessageReceiver(MessageCeneterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 刷新数据
		if (intent.getAction().equals("com.obvivex.tv.receivers.new.message")) {
			Logger2.debug(MessageCeneterActivity.TAG, "mNewMessageReceiver - ACTION_NEW_MESSAGE ()");
			activity.refreshData();
		}
	}
}
