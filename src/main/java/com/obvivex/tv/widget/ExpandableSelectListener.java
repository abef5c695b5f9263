/*
 * Forwards each selection in the expandable list to a delegate callback, then recolors the
 * selected row's text when isUpdateItemTextColor is on and the list has focus. The owner stores
 * the last recolored text view and position. The next qualifying selection resets that view to
 * normalTextColor before coloring the new row with selectedTextColor.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.widget.AdapterView;

class ExpandableSelectListener implements AdapterView.OnItemSelectedListener {

    final OnKeyDownExpandableListView owner;
    private final VerticalSmoothGridSelectCallback delegate;

    ExpandableSelectListener(OnKeyDownExpandableListView owner, VerticalSmoothGridSelectCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        delegate.onItemSelected(parent, view, position, id);
        if (owner.isUpdateItemTextColor && view != null && owner.isFocused()) {
            // The row's tag must be an ItemViewHolder for this cast to succeed.
            ItemViewHolder holder = (ItemViewHolder) view.getTag();
            if (owner.selectedTextView != null) {
                owner.selectedTextView.setTextColor(owner.normalTextColor);
            }
            holder.text.setTextColor(owner.selectedTextColor);
            owner.selectedTextView = holder.text;
            owner.selectedPosition = position;
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }

}
