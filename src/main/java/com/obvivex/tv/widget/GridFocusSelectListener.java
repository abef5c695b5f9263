/*
 * Forwards each grid selection to a delegate, then, while the grid is focused, animates the
 * owner's fly-focus highlight onto the selected item. The target is the whole item view when
 * isItemViewScale is set, otherwise the holder's title. The offset from focusOriginXY is animated
 * over 300 with the owner's scale factors.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.common.utils.LayoutUtils;

class GridFocusSelectListener implements AdapterView.OnItemSelectedListener {

    final OnKeyDownGridView owner;
    private final VerticalSmoothGridSelectCallback delegate;

    GridFocusSelectListener(OnKeyDownGridView owner, VerticalSmoothGridSelectCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        delegate.onItemSelected(parent, view, position, id);
        if (view != null && owner.isFocused()) {
            int[] xys;
            if (owner.isItemViewScale) {
                xys = LayoutUtils.getViewWindowXY(view);
            } else {
                // Without item scaling the tag must be a MediaItemViewHolder, and the highlight
                // tracks its title rather than the full cell.
                MediaItemViewHolder holder = (MediaItemViewHolder) view.getTag();
                xys = LayoutUtils.getViewWindowXY(holder.title);
            }
            // The move is relative to where the highlight started: an item at window (420, 180)
            // with origin (100, 60) moves it by (320, 120).
            owner.focusFlyHelper.flyMoveAndScal(xys[0] - owner.focusOriginXY[0],
                    xys[1] - owner.focusOriginXY[1], 300, owner.scaleX, owner.scaleY);
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }

}
