/*
 * Reloads the special data and reposts itself, so loading repeats for as long as the message keeps
 * cycling.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;
import android.os.Message;

// 用于每隔3分钟获取一次最新数据
class HomeRecMultipleHandler extends Handler {

	final HomeRecMultipleFragment fragment;

	HomeRecMultipleHandler(HomeRecMultipleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
			case HomeRecMultipleFragment.MSG_REFRESH:
				fragment.loadSpecialInfo();
				// 3 * 60 * 1000 = 180000 ms, three minutes; removing MSG_REFRESH from
				// refreshHandler is what stops the loop.
				fragment.refreshHandler.sendEmptyMessageDelayed(HomeRecMultipleFragment.MSG_REFRESH, 3 * 60 * 1000);
				break;
		}
	}
}
