/*
 * Item-result listener for the news topic screen; its back method ignores the NewsItem it
 * receives.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.callback.ItemResultListener;
import com.obvivex.tv.entities.NewsItem;

class NewsTopicEmptyCallback implements ItemResultListener {
    final NewsTopicActivity activity;

    NewsTopicEmptyCallback(NewsTopicActivity newsTopicActivity) {
        this.activity = newsTopicActivity;
    }

    public void back(NewsItem newsItem) {
    }
}
