/*
 * Passes a returned page of hot programs, even a null one, to the fragment's onPageLoaded. The
 * menu type and first-load flag passed with it are the ones captured when the request was made.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.entities.VideoBasePageInfo;

class HotProgramPageCallback implements VideoBasePageReplyListener {
    final ChannelHotProgramFragment owner;
    private final String loadMenuType;
    private final boolean isFirstLoad;

    HotProgramPageCallback(ChannelHotProgramFragment owner, String loadMenuType, boolean isFirstLoad) {
        this.owner = owner;
        this.loadMenuType = loadMenuType;
        this.isFirstLoad = isFirstLoad;
    }

    @Override
    public void back(VideoBasePageInfo entity) {
        owner.onPageLoaded(loadMenuType, isFirstLoad, entity);
        // Only a first load resets the page indicator to 0 and returns focus to the left menu.
        if (isFirstLoad) {
            owner.updatePageIndicator(0);
            owner.leftMenuLayout.requestMenuFocus();
        }
        // The loading flag is cleared last, after the page has been applied, so it stays set while
        // onPageLoaded runs.
        owner.isLoadingMore = false;
    }
}
