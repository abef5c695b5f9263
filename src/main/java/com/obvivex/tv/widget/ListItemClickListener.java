/*
 * Forwards each list click to a delegate, then moves the list's fly-focus highlight onto the
 * clicked row. Without useChildSize it measures the row's text view and, if isUpdateTextColor is
 * set, recolors the new and previous text, tracking the text in preTextView. With useChildSize it
 * measures the whole row. The position is stored in prePosition either way.
 */
package com.obvivex.tv.widget;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.common.utils.LayoutUtils;

class ListItemClickListener implements AdapterView.OnItemClickListener {

    final OnKeyDownListView owner;
    private final ItemClickCallback delegate;

    ListItemClickListener(OnKeyDownListView owner, ItemClickCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        delegate.onItemClick(parent, view, position, id);
        if (view != null) {
            int[] xys;
            // The row's tag must be an ItemViewHolder; it is read even when useChildSize is set.
            ItemViewHolder holder = (ItemViewHolder) view.getTag();

            if (!owner.useChildSize) {
                xys = LayoutUtils.getViewWindowXY(holder.text);
                if (owner.isUpdateTextColor) {
                    holder.text.setTextColor(owner.normalTextColor);
                }
                if (owner.preTextView != null && owner.isUpdateTextColor) {
                    owner.preTextView.setTextColor(owner.selectedTextColor);
                }
                owner.preTextView = holder.text;
            } else {
                xys = LayoutUtils.getViewWindowXY(view);
            }
            owner.prePosition = position;

            // On API levels below 11 the highlight is not moved at all, though colors and
            // prePosition are still updated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // skipFocusRedraw is a one-shot flag: it is cleared here so only this click jumps
                // the highlight instantly.
                if (owner.skipFocusRedraw) {
                    owner.skipFocusRedraw = false;
                    // Duration 0 places the highlight directly; a row text at (80, 240) with
                    // origin (20, 40) shifts it by (60, 200).
                    owner.effectFly.flyMoveAndScal(xys[0] - owner.focusImageLocation[0],
                            xys[1] - owner.focusImageLocation[1], 0, 1, 1);
                } else {
                    // Normal case: the same offset animated over 200 with no scaling.
                    owner.effectFly.flyMoveAndScal(xys[0] - owner.focusImageLocation[0],
                            xys[1] - owner.focusImageLocation[1], 200L, 1, 1);
                }
            }
        }
    }

}
