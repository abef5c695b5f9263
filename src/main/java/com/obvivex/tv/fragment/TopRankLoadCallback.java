/*
 * Collects one rank request for a tab. Each non-null reply goes into the shared result map under
 * its key and raises the fragment's rankIndex. Once the count reaches 3, the map is cached under
 * mapKey and merged into one page that is handed to the fragment.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.callback.VideoBasePageReplyListener;

import java.util.HashMap;

/**
 * 频道排名加载完成回调：存入缓存 → 计数+1 → 3 个请求全到齐后触发 UI 刷新。
 */
class TopRankLoadCallback implements VideoBasePageReplyListener {
    final ChannelTopRankFragment fragment;
    private final HashMap resultMap;
    private final String resultKey;
    private final String mapKey;
    private final String tabName;
    private final boolean requestFocus;

    TopRankLoadCallback(ChannelTopRankFragment fragment, HashMap resultMap, String resultKey, String mapKey, String tabName, boolean requestFocus) {
        this.fragment = fragment;
        this.resultMap = resultMap;
        this.resultKey = resultKey;
        this.mapKey = mapKey;
        this.tabName = tabName;
        this.requestFocus = requestFocus;
    }

    @Override
    public void back(VideoBasePageInfo pageInfo) {
        if (pageInfo != null) {
            resultMap.put(resultKey, pageInfo);
            // rankIndex lives on the fragment and is not reset here, so it has to be set before
            // each batch. Example: starting at 0, the third reply brings it to 3 and triggers the
            // merge.
            fragment.rankIndex++;
            if (fragment.rankIndex >= 3) {
                // The whole map is cached under mapKey before merging, because
                // buildRankPage reads it from the cache.
                fragment.rankCache.put(mapKey, resultMap);
                VideoBasePageInfo basePageInfo = fragment.buildRankPage(mapKey);
                fragment.onPageLoaded(tabName, requestFocus, basePageInfo);
                if (requestFocus) fragment.leftMenuLayout.requestMenuFocus();
                fragment.isLoadingMore = false;
            }
        } else {
            // A null reply shows state 3 and does not add to the count of three.
            fragment.showState(3);
        }
    }
}
