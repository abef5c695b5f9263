/*
 * Loads a social recommendation page for a user, video and media type and delivers it as
 * VideoBasePageInfo. runTask builds the URL from userId, mediaType and videoId, requests it and
 * parses the reply into basePageInfo. It returns a status string that deliverResult turns into the
 * listener argument.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.common.parse.VideoBasePageParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.callback.VideoBasePageReplyListener;

public class GetSocialRecommendTask extends BaseTask {

	private String userId;
	private String videoId;
	private String mediaType;
	private VideoBasePageReplyListener callback = null;

	private VideoBasePageInfo basePageInfo;

	public GetSocialRecommendTask(Context context, String userId, String videoId,
			String mediaType, VideoBasePageReplyListener callback) {
		this.userId = userId;
		this.videoId = videoId;
		this.mediaType = mediaType;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... param) {
		String result = null;
		try {
			String url = ApiUrlBuilder.getInstance().getSocialRecommend(userId,
					mediaType, videoId);
			if (result == null) {
				Logger2.d("AsyncGetBehavioral:" + url);
				result = HttpClientUtil.getConnection(url);
			}
			// A null body becomes "fail". Exceptions become "error". Otherwise the raw body is the
			// status and the parsed page, even if null, is what gets delivered.
			if (result == null) {
				result = "fail";
			} else {
				basePageInfo = VideoBasePageParser.parseData(result);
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
			// "error" and "fail" both deliver null. Any other status delivers basePageInfo. After
			// cancellation the listener is not called.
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
