/*
 * Item-click listener for ChannelFilterPopup2's grids that writes the clicked value and position
 * into the popup's selection arrays.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

/**
 * Filter ItemClickListener
 */
class FilterGridItemClickListener implements AdapterView.OnItemClickListener {

    final ChannelFilterPopup2 popup;

    FilterGridItemClickListener(ChannelFilterPopup2 popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent ,View view, int position, long id) {
        // Example: position 3 in the region grid (slot 1) sets selectedValues[1] to
        // filters[1].valuesArray[3] and selectedIndexes[1] to 3, highlights it, then reports both
        // arrays.
        for (int index = 0; index < ChannelFilterPopup2.TOTAL_SIZE; index++) {
            if (parent == popup.grids[index]) {
                popup.selectedValues[index]  = popup.filters[index].valuesArray[position];
                popup.selectedIndexes[index] = position;

                popup.adapters[index].setSelectedItemColor(position);
                popup.listener.back(popup.selectedValues, popup.selectedIndexes);
            }
        }
    }
}
