/*
 * Requests one page of a channel's filtered and sorted video list and returns it, parsed by
 * NewsNavigationParser, through a VideoBasePageReplyListener. runTask builds the URL from the six
 * stored query values and returns the raw body on success, "fail" for a null body and "error" for
 * an exception. deliverResult delivers null for either of those.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.common.parse.NewsNavigationParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;

public class ChannelStarFilterTask extends BaseTask {

	private VideoBasePageInfo pageInfo;
	private String sortType;
	private String pageNo;
	private VideoBasePageReplyListener callback;
	private String channelKey;
	private String categoryId;
	private String appId;
	private String filterType;

	public ChannelStarFilterTask(Context context, String channelKey,
			String categoryId, String appId, String filterType, String type,
			String pageNo, VideoBasePageReplyListener callback) {
		this.categoryId = categoryId;
		this.appId = appId;
		this.filterType = filterType;
		// The constructor parameter named type is kept as the sort order that is passed to the URL
		// builder.
		this.sortType = type;
		this.pageNo = pageNo;
		this.channelKey = channelKey;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		String result;
		try {
			// The argument order here is channelKey, appId, categoryId, filterType, sortType,
			// pageNo, which differs from the constructor's order; callers must not assume the two
			// match.
			String channelStarFilterURL = ApiUrlBuilder.getInstance()
					.getChannelStarFilter(channelKey, appId, categoryId,
							filterType, sortType, pageNo);
			Logger2.debug("AsyncGetChannelStarFilter:" + channelStarFilterURL);
			String data = HttpClientUtil.getConnection(channelStarFilterURL);
			if (data == null) {
				result = "fail";
			} else {
				pageInfo = NewsNavigationParser.parseData(data);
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
