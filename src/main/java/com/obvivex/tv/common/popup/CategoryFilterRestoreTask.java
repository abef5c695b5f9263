/*
 * Runnable posted by CategoryFilterPopup.applyFilters. It highlights each slot's saved index,
 * copies the parent-slot choice into columnType, and focuses the parent grid when asked.
 */
package com.obvivex.tv.common.popup;

class CategoryFilterRestoreTask implements Runnable {
	private final boolean restoreFocus;
	final CategoryFilterPopup filter;
	CategoryFilterRestoreTask(CategoryFilterPopup filter, boolean restoreFocus) {
		this.filter = filter;
		this.restoreFocus = restoreFocus;
	}
	@Override
	public void run() {
		int size = filter.categories.length;
		for (int i = 0; i < size; i++) {
			int selectedIndex = filter.selectedIndexes[i];
			filter.highlightItem(i, selectedIndex);
			// Keeps columnType in step with the parent grid, so the next column lookup uses the
			// chosen type.
			if(i == CategoryFilterPopup.GV_PARENT_TYPE_FLAG)
				filter.columnType = CategoryFilterPopup.columnTypes[selectedIndex];
		}
		if (restoreFocus) filter.gridViews[CategoryFilterPopup.GV_PARENT_TYPE_FLAG].requestFocus();
	}
}
