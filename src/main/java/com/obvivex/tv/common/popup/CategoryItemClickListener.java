/*
 * Item-click listener for the home category grid that forwards the clicked view and position to
 * the popup's listener and then dismisses the popup.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.common.utils.Logger2;

/**
 * Forwards the clicked category and closes the popup.
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    final HomeCategoryPopup categoryPopup;

    CategoryItemClickListener(HomeCategoryPopup categoryPopup) {
        this.categoryPopup = categoryPopup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger2.debug("gridview_onitemclick");

        // With no listener set, the click is ignored and the popup stays open.
        if (categoryPopup.listener != null) {
            categoryPopup.listener.onItemRecCategoryListener(view, position);
            categoryPopup.close();
        }
    }
}
