/*
 * Runs after the star grid gains focus. Marks the grid's first attached child as its first focus,
 * then reports position 0 and the total record count to the fragment's listener.
 */
package com.obvivex.tv.fragment;

import android.view.View;

class FocusRequestRunnable implements Runnable {
    final StarVideosFocusListener owner;

    FocusRequestRunnable(StarVideosFocusListener starvideosfocuslistener) {
        super();
        owner = starvideosfocuslistener;
    }

    public void run() {
        // getChildAt(0) returns null when the grid has no attached children, and that null goes
        // straight to setFirstFocus.
        View view = owner.fragment.gridView.getChildAt(0);
        owner.fragment.gridView.setFirstFocus(view);
        // The count is reported only when there is a listener and page info has loaded.
        if (owner.fragment.listener != null && owner.fragment.pageInfo != null) {
            // Falls back to 0 if totalrecords is missing or not numeric.
            int totalRecords = 0;
            try {
                totalRecords = Integer.parseInt(owner.fragment.pageInfo.totalrecords);
            } catch (NumberFormatException e) {
                totalRecords = 0;
            }
            owner.fragment.listener.onBackCount(0, totalRecords);
        }
    }
}
