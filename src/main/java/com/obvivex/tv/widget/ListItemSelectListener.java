/*
 * Forwards each list selection to an optional delegate, then, while the list is focused, moves the
 * fly-focus highlight onto the selected row. Without useChildSize it measures the row's text, may
 * recolor it and the previous text, and tracks it in preTextView; with useChildSize it measures
 * the whole row. The position goes into prePosition, and on API 11 or higher the highlight moves
 * by the window offset from focusImageLocation.
 */
package com.obvivex.tv.widget;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.common.utils.LayoutUtils;

class ListItemSelectListener implements AdapterView.OnItemSelectedListener {

    final OnKeyDownListView owner;
    private final VerticalSmoothGridSelectCallback delegate;

    ListItemSelectListener(OnKeyDownListView owner, VerticalSmoothGridSelectCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Unlike the other list listeners, a null delegate is allowed here and is simply skipped.
        if (delegate != null) {
            delegate.onItemSelected(parent, view, position, id);
        }
        // Selections that arrive while the list lacks focus leave the highlight, preTextView and
        // prePosition untouched.
        if (view != null && owner.isFocused()) {
            int[] xys;
            ItemViewHolder holder = (ItemViewHolder) view.getTag();

            if (!owner.useChildSize) {
                xys = LayoutUtils.getViewWindowXY(holder.text);
                if (owner.isUpdateTextColor) {
                    holder.text.setTextColor(owner.selectedTextColor);
                }

                if (owner.preTextView != null && owner.isUpdateTextColor) {
                    owner.preTextView.setTextColor(owner.selectedTextColor);
                }
                owner.preTextView = holder.text;
            } else {
                xys = LayoutUtils.getViewWindowXY(view);
            }
            owner.prePosition = position;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // When the one-shot skipFocusRedraw flag is set, it is cleared and the highlight
                // is placed with duration 0, e.g. text at (90, 410) with origin (20, 40) jumps it
                // by (70, 370).
                if (owner.skipFocusRedraw) {
                    owner.skipFocusRedraw = false;
                    owner.effectFly.flyMoveAndScal(xys[0] - owner.focusImageLocation[0],
                            xys[1] - owner.focusImageLocation[1], 0, 1, 1);
                } else {
                    // Otherwise the highlight is animated to the same offset over 200 with scale
                    // 1.
                    owner.effectFly.flyMoveAndScal(xys[0] - owner.focusImageLocation[0],
                            xys[1] - owner.focusImageLocation[1], 200L, 1, 1);
                }
            }
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }

}
