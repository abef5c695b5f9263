/*
 * Fetches the videos of one channel topic, parses them with TopicPageParser into a
 * VideoBasePageInfo, and passes that page to a VideoBasePageReplyListener. The topic name is
 * URL-encoded before the request URL is built. runTask returns the raw body, "fail" for a null
 * body or "error" for any exception, and deliverResult sends null for either of those.
 */
package com.obvivex.tv.task;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.common.parse.TopicPageParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;

import java.net.URLEncoder;

public class ChannelFeatureVideoTask extends BaseTask {

	private String appId;
	private VideoBasePageReplyListener callback;
	private String userId;
	private String categoryId;
	private String topicName;
	private VideoBasePageInfo pageInfo;

	public ChannelFeatureVideoTask(String appId, String topicName,
			String userId, String categoryId,
			VideoBasePageReplyListener callback) {
		this.callback = callback;
		this.appId = appId;
		this.topicName = topicName;
		this.userId = userId;
		this.categoryId = categoryId;
	}

	@Override
	protected String runTask(String... params) {
		String result;
		try {
			// The topic name is encoded as UTF-8 form data, so "top news" goes into the URL as
			// "top+news". A null topicName makes encode throw, and the task ends in "error".
			String channelTopicVideoURL = ApiUrlBuilder
					.getInstance()
					.getChannelTopicVideoData(appId,
							URLEncoder.encode(topicName, "UTF-8"), userId,
							categoryId);
			Logger2.debug("AsyncGetChannelFeatureVideoData:"
					+ channelTopicVideoURL);
			String data = HttpClientUtil.getConnection(channelTopicVideoURL);
			if (data == null) {
				result = "fail";
			} else {
				pageInfo = TopicPageParser.parseData(data);
				result = data;
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = "error";
		}
		return result;
	}

	protected void deliverResult(String result) {
		super.onPostExecute(result);
		if (!isCancelled()) {
			if ("error".equals(result)) {
				callback.back(null);
			} else if ("fail".equals(result)) {
				callback.back(null);
			} else {
				callback.back(pageInfo);
			}
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
