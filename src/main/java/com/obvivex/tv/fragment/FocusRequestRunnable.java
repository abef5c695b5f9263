package com.obvivex.tv.fragment;

import android.view.View;

/**
 * Puts focus on the grid's first child and reports position 0 of the total count.
 */
class FocusRequestRunnable implements Runnable {
    final StarVideosFocusListener owner;

    FocusRequestRunnable(StarVideosFocusListener starvideosfocuslistener) {
        super();
        owner = starvideosfocuslistener;
    }

    public void run() {
        View view = owner.fragment.gridView.getChildAt(0);
        owner.fragment.gridView.setFirstFocus(view);
        if (owner.fragment.listener != null && owner.fragment.pageInfo != null) {
            // totalrecords must be numeric or parseInt throws.
            owner.fragment.listener.onBackCount(0, Integer.parseInt(owner.fragment.pageInfo.totalrecords));
        }
    }
}
