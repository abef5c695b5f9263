/*
 * Runs after a page of episodes first fills the popup. It finds the range row that holds the
 * playing episode and highlights that row, moving focus to the range list when allowed. It then
 * schedules DramaSelectionRunnable 300 ms later to select the row.
 */
package com.obvivex.tv.common.popup;

import android.os.Handler;

class DramaFocusRunnable implements Runnable {
	final DramaPopupWindow owner;

	DramaFocusRunnable(DramaPopupWindow dramaPopupWindow) {
		super();
		owner = dramaPopupWindow;
	}

	@Override
	public void run() {
		if (null != owner.resourcePage.totalrecords
				&& !owner.resourcePage.totalrecords.equals("")) {
			// Ascending rows start at episode 1, so with pageSize 30 episode 45 gives (45-1)/30 =
			// row 1. Descending rows count down from totalrecords, so with 100 records the same
			// episode gives (100-45)/30 = row 1.
			if (owner.isAscending) {
				owner.focusPosition = (owner.playingEpisode - 1)
						/ owner.pageSize;
			} else {
				owner.focusPosition = (Integer
						.parseInt(owner.resourcePage.totalrecords) - owner.playingEpisode)
						/ owner.pageSize;
			}
			// focusEnabled is false right after an order change, so the list is highlighted
			// without taking focus away from the order buttons.
			if (owner.focusEnabled) {
				owner.limitList.requestFocus();
				owner.limitList.requestFocusFromTouch();
			}
			owner.limitAdapter.setSelectedItemColor(owner.focusPosition);
			owner.limitList.setFocusWidthAndheight(owner.focusPosition, false);
			new Handler().postDelayed(new DramaSelectionRunnable(this), 300);
		}
	}
}
