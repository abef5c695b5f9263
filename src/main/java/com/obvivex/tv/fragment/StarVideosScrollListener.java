/*
 * Asks the star videos fragment for the next page as the grid scrolls close to the end of the
 * loaded items.
 */
package com.obvivex.tv.fragment;

import android.widget.AbsListView;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.widget.VerticalSmoothGridScrollCallback;

class StarVideosScrollListener implements VerticalSmoothGridScrollCallback {

    final StarDetailsVideosFragment fragment;

    StarVideosScrollListener(StarDetailsVideosFragment starDetailsVideosFragment) {
        super();
        fragment = starDetailsVideosFragment;
    }

    public void onScroll(AbsListView abslistview, int i, int j, int k) {
        // load the next page once the remaining items drop below a page
        if (!fragment.loadingMore && fragment.page != i && k != 0
                && k - i < fragment.pageSize) {
            Logger2.debug((new StringBuilder("totalItemCount--:")).append(k)
                    .append("  firstVisibleItem:").append(i).append(
                            "  totalItemCount - firstVisibleItem:").append(
                            k - i).toString());
            // Storing the first visible item in page stops the same scroll position from
            // requesting twice, and loadingMore blocks requests while one is in flight. Example:
            // with pageSize 20, 50 items and first visible item 35, 50 - 35 = 15, which is below
            // 20, so nextPage2 runs.
            fragment.page = i;
            fragment.nextPage2();
        }
    }
}
