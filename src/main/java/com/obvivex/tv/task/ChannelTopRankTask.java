/*
 * Loads a channel's top-ranked videos for a user and source type, parses them with
 * VideoBasePageParser2, and returns the page through a VideoBasePageReplyListener. runTask yields
 * the raw body, "fail" when no body arrives or "error" on an exception. deliverResult passes null
 * to the listener for both of those and the parsed page otherwise.
 */
package com.obvivex.tv.task;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.common.parse.VideoBasePageParser2;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;

public class ChannelTopRankTask extends BaseTask {

	private VideoBasePageReplyListener callback;
	private String userId;
	private String appId;
	private String channelId;
	private String sourceType;
	/**
	 * runTask writes this only after a body arrives, so it is still null when the listener is
	 * called with "fail" or "error".
	 */
	private VideoBasePageInfo pageInfo;

	public ChannelTopRankTask(String appId, String userId, String channelId,
			String sourceType, VideoBasePageReplyListener callback) {
		this.channelId = channelId;
		this.sourceType = sourceType;
		this.userId = userId;
		this.appId = appId;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		String result;
		try {
			String topRankURL = ApiUrlBuilder.getInstance().getTopRank(appId,
					userId, channelId, sourceType);
			Logger2.debug("AsyncGetChannelTopRank:" + topRankURL);
			String data = HttpClientUtil.getConnection(topRankURL);
			if (data == null) {
				result = "fail";
			} else {
				pageInfo = VideoBasePageParser2.parseData(data);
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

	/**
	 * The argument is cast to String, so any other object reaching this method throws
	 * ClassCastException before the listener runs.
	 */
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
