/*
 * Records a pick in one of the filter panel's four grids, highlights it, and reports all current
 * selections to the panel's listener if one is set.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final FilterPopupWindow panel;

    FilterItemClickListener(FilterPopupWindow filterPopupWindow) {
        panel = filterPopupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        for (int index = 0; index < 4; index++) {
            // Only the grid that raised the click is updated; e.g. position 2 in grid 1 sets
            // selectedValues[1] to filterCategorys[1].valuesArray[2] and selectedIndexes[1] to 2.
            if (adapterview == panel.gridViews[index]) {
                panel.selectedValues[index] = panel.filterCategorys[index].valuesArray[i];
                panel.selectedIndexes[index] = i;
                panel.gridAdapters[index].setSelectedItemColor(i);
                if (panel.listener != null) {
                    panel.listener.back(panel.selectedValues, panel.selectedIndexes);
                }
            }
        }
    }
}
