/*
 * Calls the popup's setSelectedItemColor2 once for each filter category, passing that category's
 * index and its stored selected index from selectedIndexes.
 */
package com.obvivex.tv.common.popup;

class PositionRunner implements Runnable {
	final FilterPopupWindow owner;

	PositionRunner(FilterPopupWindow popupWindow) {
		this.owner = popupWindow;
	}

	@Override
	public void run() {
		int i = 0;
		int j = this.owner.filterCategorys.length;
		while (true) {
			if (i >= j)
				return;
			int k = this.owner.selectedIndexes[i];
			this.owner.setSelectedItemColor2(i, k);
			i += 1;
		}
	}
}
