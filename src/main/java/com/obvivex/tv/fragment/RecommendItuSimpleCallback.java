/*
 * Handles a plain recommend page: flattens it with flattenPage, caches the flattened result under
 * cacheKey and passes it to onPageLoaded. A first load also resets the indicator and gives the
 * menu focus. A null response shows state 3 without clearing isLoadingMore.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.entities.VideoBasePageInfo;

class RecommendItuSimpleCallback implements VideoBasePageReplyListener {
    final ChannelRecommendItuFragment owner;
    private final String cacheKey;
    private final String rowCounterText;
    private final boolean isFirstLoad;

    RecommendItuSimpleCallback(ChannelRecommendItuFragment owner, String cacheKey, String rowCounterText, boolean isFirstLoad) {
        this.owner = owner;
        this.cacheKey = cacheKey;
        this.rowCounterText = rowCounterText;
        this.isFirstLoad = isFirstLoad;
    }

    @Override
    public void back(VideoBasePageInfo entity) {
        if (entity != null) {
            VideoBasePageInfo vradioInfo = owner.flattenPage(entity);
            // Unlike RecommendItuPageCallback, this callback caches the converted page rather than
            // the raw response.
            owner.cachedPages.put(cacheKey, vradioInfo);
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
