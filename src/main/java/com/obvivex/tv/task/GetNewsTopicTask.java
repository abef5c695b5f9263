/*
 * Loads one news topic, chosen by topicId and topicType, and delivers the parsed NewsTopicInfo to
 * a listener. runTask builds the topic URL, requests it and parses the body into newsTopicInfo. It
 * returns a status that deliverResult maps to the listener argument, so newsTopicInfo must be set
 * before delivery. No login token is needed here.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.common.parse.NewsTopicParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.callback.NewsTopicListener;
import com.obvivex.tv.entities.NewsTopicInfo;

public class GetNewsTopicTask extends BaseTask {

	private Context context = null;
	private String topicId = "";
	private String topicType = "";
	NewsTopicListener callback = null;
	private NewsTopicInfo newsTopicInfo;

	public GetNewsTopicTask(Context context, String topicId, String topicType,
			NewsTopicListener callback) {
		this.context = context;
		this.topicId = topicId;
		this.topicType = topicType;

		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		String result = null;
		try {
			String url = ApiUrlBuilder.getInstance().getNewsTopic(topicId,
					topicType);
			if (result == null) {
				Logger2.d("AsyncGetNewsTopic:" + url);
				result = HttpClientUtil.getConnection(url);
			}
			// A null body becomes "fail"; otherwise the raw body is returned as the status. A
			// parser that returns null makes toString throw, so that case ends as "error" and not
			// as a null success.
			if (result == null) {
				result = "fail";
			} else {
				newsTopicInfo = NewsTopicParser.parseData(result);
				Logger2.d(newsTopicInfo.toString());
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
			// "error" and "fail" both deliver null. Any other status delivers the newsTopicInfo
			// stored by runTask.
			if ("error".equals(result)) {
				callback.back(null);
			} else if ("fail".equals(result)) {
				callback.back(null);
			} else {
				callback.back(newsTopicInfo);
			}
		}
	}

	@Override
	protected void onPostExecute(Object o) {
		deliverResult((String) o);
	}
}
