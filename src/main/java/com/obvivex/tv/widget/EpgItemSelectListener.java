/*
 * Forwards each list selection to a delegate callback, then recolors the selected row's text when
 * the owning EPG list has updateTextColor on and holds focus. The owner keeps the last recolored
 * text view and position. Each qualifying selection therefore returns the previous text to
 * normalTextColor before giving the new one selectedTextColor.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.widget.AdapterView;

class EpgItemSelectListener implements AdapterView.OnItemSelectedListener {

    final OnKeyDownEPGListView owner;
    private final VerticalSmoothGridSelectCallback delegate;

    EpgItemSelectListener(OnKeyDownEPGListView owner, VerticalSmoothGridSelectCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        delegate.onItemSelected(parent, view, position, id);
        if (owner.updateTextColor && view != null && owner.isFocused()) {
            // The row's tag must be an ItemViewHolder; any other tag makes this cast throw.
            ItemViewHolder holder = (ItemViewHolder) view.getTag();
            if (owner.selectedText != null) {
                owner.selectedText.setTextColor(owner.normalTextColor);
            }
            holder.text.setTextColor(owner.selectedTextColor);
            owner.selectedText = holder.text;
            owner.selectedPosition = position;
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }

}
