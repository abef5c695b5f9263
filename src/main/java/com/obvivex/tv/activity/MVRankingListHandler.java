/*
 * Runs the delayed column load: each MSG_LOAD_DATA message triggers a refreshing loadData for
 * columnType, read at delivery time rather than when the message was posted.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.os.Message;

class MVRankingListHandler extends Handler{

	final MVRankingListActivity activity;
	MVRankingListHandler(MVRankingListActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MVRankingListActivity.MSG_LOAD_DATA:
			activity.loadData(true, activity.columnType);

			break;
		}
	}

}
