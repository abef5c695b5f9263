/*
 * Builds a new page adapter for the topic screen, attaches it to the pager and sets its page count
 * from the first topic's video list.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.adapter.TopicDetailsFragmentAdapter;
import com.obvivex.tv.entities.TopicPageInfo;

class TopicDetailsAdapterTask implements Runnable {
	TopicDetailsAdapterTask(TopicDetailsActivity topicDetailsActivity, TopicPageInfo result) {
		activity=topicDetailsActivity;
		topicInfo=result;
	}
	final TopicDetailsActivity activity;
	private final TopicPageInfo topicInfo;
	@Override
	public void run() {
		activity.adapter = new TopicDetailsFragmentAdapter(activity.getSupportFragmentManager(), activity.focusImage);
		activity.viewPager.setAdapter(activity.adapter);
		// Only index 0 of topicList is read, so the list must hold at least one topic.
		int size = Integer.valueOf(topicInfo.topicList.get(0).videoList.size());
		// five videos per page
		int count = size % 5 == 0 ? size / 5 : size / 5 + 1;
		// Count is rounded up: 12 videos give 12 / 5 + 1 = 3 pages, 10 give 2, and 0 give 0.
		activity.adapter.setCount(count);
		activity.adapter.notifyDataSetChanged();
	}
}
