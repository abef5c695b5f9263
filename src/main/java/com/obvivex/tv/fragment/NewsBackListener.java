/*
 * Entity callback for the news player whose back method ignores the API response it receives.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.EntityCallbackListener;
import com.obvivex.tv.entities.ApiResponse;

class NewsBackListener implements EntityCallbackListener {
	final PlayerNewsFragment fragment;

	NewsBackListener(PlayerNewsFragment n) {
		fragment = n;
	}

	@Override
	public void back(ApiResponse entity) {
		
	}
}
