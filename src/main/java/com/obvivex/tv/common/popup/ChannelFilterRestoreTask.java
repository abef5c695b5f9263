/*
 * Runnable posted by ChannelFilterPopup.applyFilters; it re-highlights each column's saved index
 * in that column's adapter.
 */
package com.obvivex.tv.common.popup;

class ChannelFilterRestoreTask implements Runnable {
	final ChannelFilterPopup filter;
	ChannelFilterRestoreTask(ChannelFilterPopup filter) {
		this.filter = filter;
	}
	@Override
	public void run() {
		int size = filter.categories.length;
		for (int i = 0; i < size; i++) {
			int selectedIndex = filter.selectedIndexes[i];
			filter.highlightItem(i, selectedIndex);
		}
	}
}
