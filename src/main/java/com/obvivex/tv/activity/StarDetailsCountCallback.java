/*
 * Passes the current and total counts it receives straight to the star details activity's
 * initCount.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.callback.BackCountListener;

class StarDetailsCountCallback implements BackCountListener {

	StarDetailsCountCallback(StarDetailsActivity starDetailsActivity) {
		activity=starDetailsActivity;
	}
	final StarDetailsActivity activity;
	@Override
	public void onBackCount(int currentCount, int totalCount) {
		activity.initCount(currentCount, totalCount);

	}

}
