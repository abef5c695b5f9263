/*
 * Focus listener that shows the hollow selector only while a grid has focus and swaps in a
 * transparent drawable otherwise.
 */
package com.obvivex.tv.common.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;

import com.obvivex.tv.R;

/**
 * Shows the hollow selector only while the grid has focus.
 */
class FilterFocusListener implements View.OnFocusChangeListener {

    final CategoryFilterPopup panel;

    FilterFocusListener(CategoryFilterPopup panel) {
        this.panel = panel;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The cast requires this listener to be attached only to GridView instances.
        GridView gridView = (GridView) view;

        if (hasFocus) {
            gridView.setSelector(R.drawable.hollow_selected_1);
        } else {
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
