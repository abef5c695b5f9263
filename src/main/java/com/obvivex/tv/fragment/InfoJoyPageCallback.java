/*
 * Applies a page of news videos to the info/joy fragment. A first load replaces the list and
 * resets the counter, and later loads append to it. An empty or null result is retried through
 * message 18 on the fragment's handler, limited by currentIndex.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoBasePageListener;
import com.obvivex.tv.entities.VideoBasePageInfo;

class InfoJoyPageCallback implements VideoBasePageListener {
    final ChannelInfoAndJoyFragment owner;
    private final boolean isFirstLoad;

    InfoJoyPageCallback(ChannelInfoAndJoyFragment owner, boolean isFirstLoad) {
        this.owner = owner;
        this.isFirstLoad = isFirstLoad;
    }

    @Override
    public void back(VideoBasePageInfo entity) {
        // The flag is cleared first, so even a failed response lets the next load start.
        owner.loadingMore = false;
        if (entity != null) {
            if (isFirstLoad) {
                // selectedTag takes the total record count, and the counter restarts at position
                // 0.
                owner.selectedTag = entity.totalrecords;
                owner.initCount(0, owner.selectedTag);
            }

            // The first response becomes pageInfo itself. Later pages clear or append into that
            // same hotVideoInfo list.
            if (owner.pageInfo != null) {
                if (isFirstLoad) owner.pageInfo.hotVideoInfo.clear();
                owner.pageInfo.hotVideoInfo.addAll(entity.hotVideoInfo);
            } else {
                owner.pageInfo = entity;
            }

            if (owner.pageInfo != null && owner.pageInfo.hotVideoInfo != null && owner.pageInfo.hotVideoInfo.size() > 0) {
                // newsVideos is the same list object as pageInfo.hotVideoInfo, so clicks index
                // into the list that pages are appended to.
                owner.newsVideos = owner.pageInfo.hotVideoInfo;
                owner.adapter.setData(owner.newsVideos);
                owner.adapter.notifyDataSetChanged();
                owner.setViewState(1);
                if (isFirstLoad) {
                    owner.scheduleDelayedLoad();
                }
            } else {
                // 最多重试 3 次，每次延时 1 秒
                if (owner.currentIndex < 3) {
                    // currentIndex is never reset in this callback. Starting from 0, retries raise
                    // it to 1, 2 and 3, and the fourth failure sets the final view state.
                    owner.currentIndex++;
                    // Pending 18 messages are removed before sending, so at most one retry is
                    // queued.
                    owner.handler.removeMessages(18);
                    owner.handler.sendEmptyMessageDelayed(18, 1000L);
                } else {
                    owner.setViewState(4);
                }
            }
        } else {
            // A null response follows the same retry rule, but once retries run out it shows state
            // 3 instead of 4.
            if (owner.currentIndex < 3) {
                owner.currentIndex++;
                owner.handler.removeMessages(18);
                owner.handler.sendEmptyMessageDelayed(18, 1000L);
            } else {
                owner.setViewState(3);
            }
        }
    }
}
