/*
 * Handles a grouped recommend page: caches the raw response under cacheKey, converts it with
 * toGroupedPage and passes the result to onPageLoaded with the row counter text and first-load
 * flag. A null response shows state 3 and leaves isLoadingMore unchanged.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.entities.VideoBasePageInfo;

class RecommendItuPageCallback implements VideoBasePageReplyListener {
    final ChannelRecommendItuFragment owner;
    private final String cacheKey;
    private final String rowCounterText;
    private final boolean isFirstLoad;

    RecommendItuPageCallback(ChannelRecommendItuFragment owner, String cacheKey, String rowCounterText, boolean isFirstLoad) {
        this.owner = owner;
        this.cacheKey = cacheKey;
        this.rowCounterText = rowCounterText;
        this.isFirstLoad = isFirstLoad;
    }

    @Override
    public void back(VideoBasePageInfo entity) {
        if (entity != null) {
            // The cast requires a VideoRecommendItuPageInfo. RecommendItuItemClickListener later
            // reads this cached entry back with the same cast.
            VideoBasePageInfo.VideoRecommendItuPageInfo pageInfo = (VideoBasePageInfo.VideoRecommendItuPageInfo) entity;
            // The unconverted entity is cached, so its map of groups stays available for row
            // clicks.
            owner.cachedPages.put(cacheKey, entity);
            VideoBasePageInfo vradioInfo = owner.toGroupedPage(pageInfo);
            owner.onPageLoaded(rowCounterText, isFirstLoad, vradioInfo);

            if (isFirstLoad) {
                owner.updatePageIndicator(0);
                owner.leftMenuLayout.requestMenuFocus();
            }
            owner.isLoadingMore = false;
        } else {
            owner.showState(3);
        }
    }
}
