package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.callback.EntityInfoBackListener;
import com.obvivex.tv.entities.TopicPageInfo;

/**
 * Fills the topic screen from a result, or shows the error text when the result is null or has no topics.
 */
class TopicDetailsDataCallback implements EntityInfoBackListener {
	TopicDetailsDataCallback(TopicDetailsActivity topicDetailsActivity) {
		activity=topicDetailsActivity;
	}
	final TopicDetailsActivity activity;
	@Override
	public void back(TopicPageInfo result) {
		// The progress bar is hidden in both cases.
		activity.progressBar.setVisibility(View.GONE);
		if (result != null && !result.topicList.isEmpty()) {
			activity.currentList.clear();
			// currentList is cleared then refilled so it holds only the first topic's videos.
			activity.currentList.addAll(result.topicList.get(0).videoList);
			activity.showTopicBackground(result);
			activity.showTopicDetails(result);
		} else {
			activity.errorText.setVisibility(View.VISIBLE);
		}
	}
}
