/*
 * Requests the next hot-news page when the end of the visible range comes within 13 items of the
 * total.
 */
package com.obvivex.tv.fragment;

import android.widget.AbsListView;

import com.obvivex.tv.widget.VerticalSmoothGridScrollCallback;

class HotNewsScrollListener implements VerticalSmoothGridScrollCallback
{
    final ChannelHotNewsOrSportsFragment hotNewsFragment;

    HotNewsScrollListener(ChannelHotNewsOrSportsFragment fragment)
    {
        hotNewsFragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int positions, int visibleNum, int totalNum)
    {
        // pageCount holds the first visible position of the last request, so the same position
        // never loads twice.
        if (hotNewsFragment.loadingMore || hotNewsFragment.pageCount == positions || totalNum == 0)
        {
            return;
        }
        // For example, with first 20, 12 visible and 40 total: 20 + 12 + 13 = 45 > 40, so a page
        // loads.
        if (positions + visibleNum + 13 > totalNum)
        {
            hotNewsFragment.pageCount = positions;
            hotNewsFragment.loadNextPage();
        }
    }
}
