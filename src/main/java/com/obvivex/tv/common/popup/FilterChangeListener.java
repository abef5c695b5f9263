/*
 * Receives the current filter selection; the three-argument form also names the saved filter slot.
 */
package com.obvivex.tv.common.popup;

public interface FilterChangeListener {
	void back(String[] selectedValues, int[] selectedIndexes);
	void back(String[] selectedValues, int[] selectedIndexes, int filterType);
}
