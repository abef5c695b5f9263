package com.obvivex.tv.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Runs a refresh load for the current columnType when MSG_LOAD_DATA arrives and ignores every
 * other message. The focus listener posts this message with a delay, so quick tab changes end in
 * one load.
 */
class PremiereHandler extends Handler {
	final MVPremiereActivity activity;
	
	PremiereHandler(MVPremiereActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MVPremiereActivity.MSG_LOAD_DATA:
			activity.loadData(true,activity.columnType);
			break;
		}
	}
}
