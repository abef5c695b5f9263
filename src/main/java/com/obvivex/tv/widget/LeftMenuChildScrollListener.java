/*
 * Scroll listener for the sport left menu's child list; both callbacks have empty bodies, so
 * scroll state changes and positions are received and ignored.
 */
package com.obvivex.tv.widget;

import android.widget.AbsListView;

class LeftMenuChildScrollListener implements AbsListView.OnScrollListener {

    final LeftMenuSportLinearLayout owner;

    LeftMenuChildScrollListener(LeftMenuSportLinearLayout owner) {
        this.owner = owner;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

}
