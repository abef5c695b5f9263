/*
 * Loads the next info/joy page when the grid scrolls near its end.
 */
package com.obvivex.tv.fragment;

import android.widget.AbsListView;

import com.obvivex.tv.widget.VerticalSmoothGridScrollCallback;

/** 滚动 - 底部自动加入加载下一页 */
class InfoJoyScrollListener implements VerticalSmoothGridScrollCallback {
    final ChannelInfoAndJoyFragment owner;

    InfoJoyScrollListener(ChannelInfoAndJoyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loading starts when the last visible item is within one of the end; for example, first
        // 12 plus 8 visible plus 1 gives 21, which is more than 20 total. spanCount holds the
        // first visible item at the last trigger, so repeated scroll events at the same position
        // load only once.
        if (!owner.loadingMore
                && owner.spanCount != firstVisibleItem
                && totalItemCount != 0
                && firstVisibleItem + visibleItemCount + 1 > totalItemCount) {
            owner.spanCount = firstVisibleItem;
            owner.loadNextPage();
        }
    }
}
