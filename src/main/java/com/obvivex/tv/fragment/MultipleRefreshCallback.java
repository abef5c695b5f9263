/*
 * When the data task returns, reloads all of the multiple fragment's videos with the stored
 * refresh flag, whether or not the task succeeded.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.FlagBackListener;

class MultipleRefreshCallback implements FlagBackListener {

	final HomeRecMultipleFragment fragment;
	private final boolean refresh;

	MultipleRefreshCallback(HomeRecMultipleFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void back(boolean issuc) {

		fragment.loadAllVideos(refresh);
	}
}
