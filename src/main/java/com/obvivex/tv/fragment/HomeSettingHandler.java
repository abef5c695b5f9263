/*
 * Handler that takes the clear-cache float down when the fragment posts the matching message.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;
import android.os.Message;

class HomeSettingHandler extends Handler {

	final HomeSettingFragment fragment;

	HomeSettingHandler(HomeSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// The base Handler call runs first, then the fragment reacts.
		super.handleMessage(msg);

		// REMOVE_CLEAN_CACHEDATA_WINDOW removes the clear-cache float. Other messages are ignored.
		switch (msg.what) {
			case HomeSettingFragment.REMOVE_CLEAN_CACHEDATA_WINDOW: {
				fragment.removeClearFloat();
				break;
			}
		}
	}
}
