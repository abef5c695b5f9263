/*
 * Column-load callback for CategoryFilterPopup: on success it finds the cached column whose name
 * equals the panel's current columnType and applies its categories and filters.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.callback.BooleanBackListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.CategoryInfo;

/**
 * Column CallBack
 */
class ColumnBackListener implements BooleanBackListener {

    final CategoryFilterPopup panel;

    ColumnBackListener(CategoryFilterPopup panel) {
        this.panel = panel;
    }

    @Override
    public void back(boolean refresh) {
        // A false flag, or no matching name, leaves the panel unchanged; only the first match is
        // applied because the method returns right after it.
        if (refresh) {
            int length = ToolUtils.channelColumns.size();

            for (int index = 0; index < length; index++) {
                CategoryInfo category = ToolUtils.channelColumns.get(index);

                if (panel.columnType.equals(category.name)) {
                    panel.applyCategories(category);
                    panel.applyFilters(true);

                    return;
                }
            }
        }
    }
}
