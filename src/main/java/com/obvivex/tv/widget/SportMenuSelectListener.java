package com.obvivex.tv.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards each selection in the sport menu list to a delegate callback. Then, when
 * isUpdateItemTextColor is on and the list is focused, it applies normalTextColor to the new row's
 * text and to the previously tracked text. It tracks the new text in preTextView and the position
 * in selectedPosition.
 */
class SportMenuSelectListener implements AdapterView.OnItemSelectedListener {

    final OnKeyDownSportMenuListView owner;
    private final VerticalSmoothGridSelectCallback delegate;

    SportMenuSelectListener(OnKeyDownSportMenuListView owner, VerticalSmoothGridSelectCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        delegate.onItemSelected(parent, view, position, id);

        if (owner.isUpdateItemTextColor && view != null && owner.isFocused()) {
            // The row's tag must be an ItemViewHolder; otherwise this cast throws.
            ItemViewHolder holder = (ItemViewHolder) view.getTag();
            holder.text.setTextColor(owner.normalTextColor);

            if (owner.preTextView != null) {
                owner.preTextView.setTextColor(owner.normalTextColor);
            }

            owner.preTextView = holder.text;
            owner.selectedPosition = position;
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }

}
