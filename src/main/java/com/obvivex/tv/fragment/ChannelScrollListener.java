/*
 * Loads the next channel page when scrolling comes near the end of the loaded items.
 */
package com.obvivex.tv.fragment;

import android.widget.AbsListView;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.widget.VerticalSmoothGridScrollCallback;

class ChannelScrollListener implements VerticalSmoothGridScrollCallback
{
    final ChannelFragment fragment;

    ChannelScrollListener(ChannelFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int positions, int visibleNum, int totalNum)
    {
        // columnIndex holds the first visible position that last triggered a load, so the same
        // position never requests twice. Loads are also skipped while one is running or the list
        // is empty.
        if (fragment.isLoadingMore || fragment.columnIndex == positions || totalNum == 0)
        {
            return;
        }
        // For example, with 40 items and first visible 12: 40 - 12 = 28 < 30, so a load starts. At
        // first visible 10, 30 is not below 30, so nothing loads.
        if (totalNum - positions < 30)
        {
            Logger2.d("totalItemCount--:" + totalNum + "  firstVisibleItem:" + positions + "  totalItemCount - firstVisibleItem:"
                    + (totalNum - positions));
            fragment.columnIndex = positions;
            fragment.loadNextPage();
        }
    }
}
