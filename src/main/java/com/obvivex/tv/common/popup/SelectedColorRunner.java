/*
 * Delayed task posted by ChannelFilterPopup2.updateFilters that highlights each slot's selected
 * position in its adapter.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.entities.CategoryFilter;

/**
 * Restores the selected item colors of the filter grids.
 */
class SelectedColorRunner implements Runnable {

    final ChannelFilterPopup2 popup;

    SelectedColorRunner(ChannelFilterPopup2 popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        CategoryFilter[] categories = popup.filters;

        // Covers all slots, including those whose filter is null, so every adapter must already
        // exist.
        for (int index = 0, len = categories.length; index < len; index++) {
            int selectedIndex = popup.selectedIndexes[index];

            popup.setSelectedColor(index,selectedIndex);
        }
    }
}
