/*
 * Loads a page of items related to a person for a video and delivers it as VideoBasePageInfo.
 * runTask builds the URL from personId, videoId, typeId and pageId with getRecommendPeopleRelated,
 * requests it and parses the body into basePageInfo. deliverResult later hands that field, or
 * null, to the listener depending on the returned status.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.common.parse.NewsNavigationParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.callback.VideoBasePageReplyListener;

public class GetVideoDetailTask extends BaseTask {

	private Context context;
	private String personId;
	private String videoId;
	private String typeId;
	private String pageId;
	private VideoBasePageReplyListener callback;

	private VideoBasePageInfo basePageInfo;

	public GetVideoDetailTask(Context context, String personId, String videoId,
			String typeId, String pageId, VideoBasePageReplyListener callback) {
		this.context = context;
		this.personId = personId;
		this.videoId = videoId;
		this.typeId = typeId;
		this.pageId = pageId;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... param) {
		String result = null;
		try {
			String url = ApiUrlBuilder.getInstance().getRecommendPeopleRelated(
					personId, videoId, typeId, pageId);
			if (result == null) {
				Logger2.d("AsyncGetVideoDetail:" + url);
				result = HttpClientUtil.getConnection(url);
			}
			// A null body becomes "fail"; otherwise the body is returned as the status. A parser
			// exception is caught and turned into "error", while a null return from the parser
			// passes through as a success.
			if (result == null) {
				result = "fail";
			} else {
				basePageInfo = NewsNavigationParser.parseData(result);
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
			// "error" and "fail" both give the listener null. Any other status gives it
			// basePageInfo. After cancellation nothing is delivered.
			if ("error".equals(result)) {
				callback.back(null);
			} else if ("fail".equals(result)) {
				callback.back(null);
			} else {
				callback.back(basePageInfo);
			}
		}
	}

	@Override
	protected void onPostExecute(Object o) {
		deliverResult((String) o);
	}
}
