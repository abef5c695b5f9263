/*
 * After online data is fetched, reloads the fragment's channel images for the whole shared list,
 * but only when the fetch succeeded and was a refresh.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.FlagBackListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.Logger2;

class OnlineDataRefreshCallback implements FlagBackListener {

	final HomeOnlineFragment fragment;
	private final boolean refresh;

	OnlineDataRefreshCallback(HomeOnlineFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void back(boolean issuc) {
		if (issuc) {
			if(refresh){
				// The count comes from the shared ToolUtils.homeOnlineInfo list that the fetch
				// filled; an empty list passes 0.
				int count = ToolUtils.homeOnlineInfo.size();
				Logger2.debug(HomeOnlineFragment.TAG, "getRefreshOnlineData : " + count);
				fragment.loadImages(count);
			}
		}
	}
}
