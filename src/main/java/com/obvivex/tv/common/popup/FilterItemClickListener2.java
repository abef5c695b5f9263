/*
 * Item-click listener for CategoryFilterPopup's five grids, where grid 0 switches the column type
 * and reloads categories, and every grid records and highlights the clicked value.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.CategoryInfo;

/**
 * The item click event.
 */
class FilterItemClickListener2 implements AdapterView.OnItemClickListener {

    final CategoryFilterPopup panel;

    FilterItemClickListener2(CategoryFilterPopup panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Five grids are scanned; the clicked grid's slot takes its value from panel.categories at
        // the same slot.
        int current = 5;

        for (int index = 0; index < current; index++) {
            if (parent == panel.gridViews[index]) {
                if (index == 0) {
                    // Grid 0 positions map into CategoryFilterPopup.columnTypes; choosing the type
                    // already shown returns at once, so nothing is reloaded or reselected.
                    String columnType = CategoryFilterPopup.columnTypes[position];

                    if (panel.columnType.equals(columnType)) {
                        return;
                    }

                    panel.columnType = columnType;

                    int length = ToolUtils.channelColumns.size();

                    // Every cached column with the new name is applied, with no break; with no
                    // cached columns the categories stay as they were before the selection is
                    // read.
                    if (length > 0) {
                        for (int columnIndex = 0; columnIndex < length; columnIndex++) {
                            CategoryInfo category = ToolUtils.channelColumns.get(columnIndex);

                            if (panel.columnType.equals(category.name)) {
                                panel.applyCategories(category);
                                panel.applyFilters(true);
                            }
                        }
                    }
                }

                // The selection is stored and highlighted even when grid 0 has just switched the
                // type.
                panel.selectedValues[index] = panel.categories[index].valuesArray[position];
                panel.selectedIndexes[index] = position;

                panel.gridAdapters[index].setSelectedItemColor(position);
            }
        }
    }
}
