/*
 * Loads a recommendation page for a video, channel, item type and page, and delivers it as
 * VideoBasePageInfo. runTask records a start time, requests the URL and parses the body into
 * basePageInfo. deliverResult calls the listener and, only in the "fail" case, also sends a
 * message to an optional Handler. The two constructors differ only in whether that Handler is set.
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.os.Handler;

import com.obvivex.tv.common.parse.NewsNavigationParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.callback.VideoBasePageReplyListener;

public class GetRecommendItiTask extends BaseTask {

	private Context context;
	/**
	 * Stays null when the six-argument constructor is used, so no message is ever sent in that
	 * case.
	 */
	private Handler handler;

	private String videoId;
	private String channelId;
	private String itemType;
	private String pageId;
	private VideoBasePageReplyListener callback;

	private VideoBasePageInfo basePageInfo;
	/**
	 * startTime is set on every run; endTime is set only when the result is "fail".
	 */
	private long startTime, endTime;

	public GetRecommendItiTask(Context context, String videoId, String channelId,
			String itemType, String pageId, VideoBasePageReplyListener callback) {
		this.context = context;
		this.videoId = videoId;
		this.channelId = channelId;
		this.itemType = itemType;
		this.pageId = pageId;
		this.callback = callback;
	}

	public GetRecommendItiTask(Context context, String videoId, String channelId,
			String itemType, String pageId, VideoBasePageReplyListener callback,
			Handler handler) {
		this.context = context;
		this.videoId = videoId;
		this.channelId = channelId;
		this.itemType = itemType;
		this.pageId = pageId;
		this.callback = callback;
		this.handler = handler;
	}

	@Override
	protected String runTask(String... param) {
		String result = null;
		startTime = System.currentTimeMillis();
		try {
			String url = ApiUrlBuilder.getInstance().getRecommendIti(videoId,
					channelId, itemType, pageId);
			Logger2.d("AsyncGetRecommendIti:" + url);
			result = HttpClientUtil.getConnection(url);
			// A null body becomes "fail". Exceptions, including parser exceptions, become "error".
			// These two statuses take different paths in deliverResult.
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
			// "error" only delivers null. It records no end time and sends no Handler message.
			if ("error".equals(result)) {
				callback.back(null);
			} else if ("fail".equals(result)) {
				// On "fail" the listener gets null first. Then endTime is recorded and message
				// code 10011 is sent, if a Handler was supplied. That message goes out after the
				// listener has already run.
				callback.back(null);
				endTime = System.currentTimeMillis();

				if (handler != null) {
					handler.sendEmptyMessage(10011);
				}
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
