/*
 * Merges one page of hot videos into the fragment. The first response creates pageInfo and copies
 * the paging fields. Later responses append, and a refresh clears the list first. A non-empty list
 * is bound to the adapter and sets view state 1; an empty list gives state 4 and a null response
 * gives state 3. Each response is cached under the current cache key unless a page is already
 * stored there.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;

import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.callback.VideoBasePageListener;

class HotNewsPageBackCallback implements VideoBasePageListener
{
    final ChannelHotNewsOrSportsFragment hotNewsFragment;

    /**
     * Fixed per request: true replaces the list and resets the total record count, false appends
     * the next page.
     */
    private final boolean refresh;

    HotNewsPageBackCallback(ChannelHotNewsOrSportsFragment fragment, boolean refresh)
    {
        this.hotNewsFragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void back(VideoBasePageInfo pageInfo)
    {
        // loadingMore is cleared before any check, so HotNewsScrollListener can ask again even
        // when the response is null.
        hotNewsFragment.loadingMore = false;
        if (pageInfo != null)
        {
            if (hotNewsFragment.pageInfo != null)
            {
                if (refresh)
                {
                    hotNewsFragment.pageInfo.hotVideoInfo.clear();
                }
                hotNewsFragment.pageInfo.hotVideoInfo.addAll(pageInfo.hotVideoInfo);
            }
            else
            {
                hotNewsFragment.pageInfo = new VideoBasePageInfo();
                hotNewsFragment.pageInfo.currentPage = pageInfo.currentPage;
                hotNewsFragment.pageInfo.hotVideoInfo.addAll(pageInfo.hotVideoInfo);
                hotNewsFragment.pageInfo.pageSize = pageInfo.pageSize;
                hotNewsFragment.pageInfo.totalPage = pageInfo.totalPage;
                hotNewsFragment.pageInfo.totalrecords = pageInfo.totalrecords;
            }

            // totalRecords changes only on refresh, so appended pages keep the count from the
            // first page.
            if (refresh)
            {
                hotNewsFragment.totalRecords = pageInfo.totalrecords;
            }
            hotNewsFragment.updatePageText(hotNewsFragment.totalRecords);
            if (null != hotNewsFragment.pageInfo && null != hotNewsFragment.pageInfo.hotVideoInfo
                    && hotNewsFragment.pageInfo.hotVideoInfo.size() > 0)
            {
                // newsVideos refers to the same list object as pageInfo.hotVideoInfo.
                hotNewsFragment.newsVideos = hotNewsFragment.pageInfo.hotVideoInfo;
                if (refresh)
                {
                    // On refresh the grid cannot take focus while the adapter rebinds;
                    // HotNewsFocusEnableDelayTask restores focus after 500 ms.
                    hotNewsFragment.gridView.setFocusable(false);
                    hotNewsFragment.gridView.setFocusableInTouchMode(false);
                }
                hotNewsFragment.adapter.setData(hotNewsFragment.newsVideos);
                hotNewsFragment.adapter.notifyDataSetChanged();
                if (refresh)
                {
                    Handler handler = new Handler();
                    handler.postDelayed(new HotNewsFocusEnableDelayTask(this), 500);
                }
                // With autoFocusFirst, the first item is selected, and the grid asks for focus at
                // 1000 ms, after focus was re-enabled at 500 ms.
                if (hotNewsFragment.autoFocusFirst && refresh)
                {
                    hotNewsFragment.gridView.setSelection(0);
                    Handler handler = new Handler();
                    handler.postDelayed(new HotNewsRequestFocusDelayTask(this), 1000);
                }

                hotNewsFragment.setViewState(1);
                if (refresh)
                {
                    hotNewsFragment.scheduleDelayedLoad();
                }
            }
            else
            {
                hotNewsFragment.setViewState(4);
            }

            // Only the first response for a key is cached, and what is stored is the raw response,
            // not the merged list.
            if (!hotNewsFragment.pageCache.containsKey(hotNewsFragment.cacheKeyBuffer.toString()))
            {
                hotNewsFragment.pageCache.put(hotNewsFragment.cacheKeyBuffer.toString(), pageInfo);
            }
        }
        else
        {
            hotNewsFragment.setViewState(3);
            hotNewsFragment.updatePageText("");
        }
    }
}
