/*
 * Starts the news video player when an item is chosen from a topic list, converting the whole list
 * and the chosen item to video info first.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.callback.ListSelectListener;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.entities.NewsItem;
import com.obvivex.tv.entities.NewsVideoInfo;

import java.util.List;

class NewsTopicVideoCallbackImpl implements ListSelectListener {
    final NewsTopicActivity activity;

    NewsTopicVideoCallbackImpl(NewsTopicActivity newsTopicActivity) {
        this.activity = newsTopicActivity;
    }

    public void back(List<NewsItem> totalList, NewsItem item, int index) {
        List<NewsVideoInfo> list = this.activity.toVideoInfoList(totalList);
        NewsVideoInfo itemInfo = this.activity.toVideoInfo(item);
        // Playback starts only if the converted list is non-empty and the item converts to
        // non-null; the list is converted a second time for the call itself.
        if (list.size() > 0 && itemInfo != null) {
            PlayerHelper.startNewsVideoPlayer(this.activity.toVideoInfoList(totalList), itemInfo, index, false, true, this.activity);
        }
    }
}
