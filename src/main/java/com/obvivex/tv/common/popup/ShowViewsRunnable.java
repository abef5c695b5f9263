/*
 * Reveals the player back popup's bottom image, second prompt text and recommendation list, and
 * makes that list focusable so the D-pad can reach it; RecommendLoadCallback posts it 100 ms after
 * filling the list.
 */
package com.obvivex.tv.common.popup;

import android.view.View;

class ShowViewsRunnable implements Runnable {
	final RecommendLoadCallback recommendCallback;

	ShowViewsRunnable(RecommendLoadCallback recommendCallback) {
		this.recommendCallback = recommendCallback;
	}

	public void run() {
		this.recommendCallback.window.bottomImageRel
				.setVisibility(View.VISIBLE);
		this.recommendCallback.window.promptText2.setVisibility(View.VISIBLE);
		this.recommendCallback.window.bottomHorizontalList
				.setVisibility(View.VISIBLE);

		// The list becomes focusable only here, after its items have been set.
		this.recommendCallback.window.bottomHorizontalList.setFocusable(true);
		this.recommendCallback.window.bottomHorizontalList
				.setFocusableInTouchMode(true);
	}
}
