/*
 * Forwards each grid click to a delegate callback. When showSelectedTextColor is on, it swaps
 * title colors between the previously tracked title and the clicked item's title, storing the
 * clicked title on the owner as the new tracked one.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {

    final OnKeyDownGridView owner;
    private final ItemClickCallback delegate;

    GridItemClickListener(OnKeyDownGridView owner, ItemClickCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        delegate.onItemClick(parent, view, position, id);
        if (owner.showSelectedTextColor) {
            // The clicked view's tag must be a MediaItemViewHolder.
            final MediaItemViewHolder holder = (MediaItemViewHolder) view.getTag();
            // On the first click nothing is tracked yet, so the title of defaultSelectedItem is
            // used as the previous one instead.
            if (owner.selectedTextView == null) {
                // getChildAt takes an index among visible children, so the adapter position is
                // shifted by the first visible position: default item 12 with row 10 first visible
                // gives child 2. If the default item is off screen this returns null and no old
                // title is reset.
                final View defaultView = owner.getChildAt(owner.defaultSelectedItem - owner.getFirstVisiblePosition());
                if (defaultView != null) {
                    final MediaItemViewHolder defaultHolder = (MediaItemViewHolder) defaultView.getTag();
                    owner.selectedTextView = defaultHolder.title;
                }
            }
            // The old title gets selectedTextColor (setTextColor's first argument, the plain white)
            // and the new one normalTextColor (the green highlight).
            if (owner.selectedTextView != null) {
                owner.selectedTextView.setTextColor(owner.selectedTextColor);
            }
            owner.selectedTextView = holder.title;
            owner.selectedTextView.setTextColor(owner.normalTextColor);
        }
    }

}
