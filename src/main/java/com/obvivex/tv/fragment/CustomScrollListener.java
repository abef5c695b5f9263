/*
 * Watches grid scrolling and requests the next page as the end nears, skipping while a load is
 * running or while the grid has no items.
 */
package com.obvivex.tv.fragment;

import android.widget.AbsListView;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.widget.VerticalSmoothGridScrollCallback;

/**
 * 滚动监听器，距末尾不足30项时开始加载下一页的数据
 */
class CustomScrollListener implements VerticalSmoothGridScrollCallback {
    final ChannelCustomFragment fragment;

    CustomScrollListener(ChannelCustomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (fragment.loadingMore)
            return;
        // pageCount holds the first visible index at the last request, so the same index cannot
        // request twice in a row; e.g. 100 items with item 75 first leaves 25, so 75 is stored and
        // a load starts.
        if (fragment.pageCount != firstVisibleItem && totalItemCount != 0) {
            if ((totalItemCount - firstVisibleItem) < 30) {
                Logger2.debug("totalItemCount--:" + totalItemCount + "  firstVisibleItem:" + firstVisibleItem
                        + "  totalItemCount - firstVisibleItem:" + (totalItemCount - firstVisibleItem));
                fragment.pageCount = firstVisibleItem;
                fragment.loadNextPage();
            }

        }
    }
}
