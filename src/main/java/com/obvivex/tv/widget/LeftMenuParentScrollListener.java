/*
 * Scroll listener for the sport menu's parent list; both callbacks have empty bodies, so its
 * scroll events are received and ignored.
 */
package com.obvivex.tv.widget;

import android.widget.AbsListView;

class LeftMenuParentScrollListener implements AbsListView.OnScrollListener {

    final LeftMenuSportLinearLayout owner;

    LeftMenuParentScrollListener(LeftMenuSportLinearLayout owner) {
        this.owner = owner;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

}
