/*
 * Fetches the watch-focus video list for a user and channel and parses it with
 * VideoBasePageParser2. Its video list goes into the static ToolUtils.userDataWatchFocus, and the
 * whole page goes to a VideoBasePageReplyListener. runTask returns the raw body, "fail" for a null
 * body or "error" for an exception, and deliverResult sends null for either of those.
 */
package com.obvivex.tv.task;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.common.parse.VideoBasePageParser2;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.VideoBasePageInfo;

import java.util.ArrayList;

public class CurrentHotTask extends BaseTask {

	private String appId;
	private VideoBasePageReplyListener callback;
	private String userId;
	private String channelId;
	private VideoBasePageInfo pageInfo;

	public CurrentHotTask(String appId, String userId, String channelId,
			VideoBasePageReplyListener callback) {
		this.appId = appId;
		this.userId = userId;
		this.channelId = channelId;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		String result;
		try {
			String watchFocusURL = ApiUrlBuilder.getInstance().getWatchFocus(
					appId, userId, channelId);
			Logger2.debug("AsyncCurrentHot:" + watchFocusURL);
			String data = HttpClientUtil.getConnection(watchFocusURL);
			if (data == null) {
				result = "fail";
			} else {
				pageInfo = VideoBasePageParser2.parseData(data);
				// The raw ArrayList cast throws ClassCastException if videoBaseInfo is another
				// List type, and a null pageInfo throws NullPointerException. In either case the
				// catch returns "error" and the shared list keeps its previous value.
				ToolUtils.userDataWatchFocus = (ArrayList) pageInfo.videoBaseInfo;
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
