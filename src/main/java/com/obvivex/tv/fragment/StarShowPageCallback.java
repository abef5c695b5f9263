/*
 * Receives one star's video page, caches it in starVideoHashMap under the star name captured at
 * request time, and shows it in the reel with state 1; a null page sets reel state 4.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.entities.VideoBasePageInfo;

class StarShowPageCallback implements VideoBasePageReplyListener {
    final VideoDetailsStarShowFragment fragment;
    private final String starName;

    StarShowPageCallback(VideoDetailsStarShowFragment fragment, String starName) {
        this.fragment = fragment;
        this.starName = starName;
    }

    @Override
    public void back(VideoBasePageInfo info) {
        // Keyed by starName from construction, not by currentStar, so a late reply is cached under
        // the star it was requested for.
        if (info != null) {
            //保存数据
            fragment.starVideoHashMap.put(starName, info);
            //更新ui
            fragment.starVideoPageInfo = info;
            fragment.reelListView.setItemList(info.videoBaseInfo);
            fragment.setReelState(1);
            // Resetting reelReloadPending to false re-enables the direction-3 focus move in the pager
            // key listener.
            fragment.reelReloadPending = false;
        } else {
            // reelReloadPending is left unchanged on failure.
            fragment.setReelState(4);
        }
    }
}
