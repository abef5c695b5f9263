/*
 * Handles the news topic reply. With data, it groups the news list by day, stores the groups in
 * topicGroups, builds rows from them and shows state 1. A null reply shows state 4.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.callback.NewsTopicListener;
import com.obvivex.tv.entities.NewsTopicInfo;

class NewsTopicInfoCallbackImpl implements NewsTopicListener {
    final NewsTopicActivity activity;

    NewsTopicInfoCallbackImpl(NewsTopicActivity newsTopicActivity) {
        this.activity = newsTopicActivity;
    }

    public void back(NewsTopicInfo newsTopicInfo) {
        if (newsTopicInfo != null) {
            this.activity.topicGroups = this.activity.groupByDay(newsTopicInfo.newsList);
            this.activity.buildTopicRows(this.activity.topicGroups);
            this.activity.setViewState(1);
            return;
        }
        this.activity.setViewState(4);
    }
}
