/*
 * Looks up the playback address for a given video, source and episode id, parses the reply with
 * VideoPlayUrlParser.parseLocalAPKDataPlay and delivers the VideoPlayUrl to a
 * VideoPlayUrlListener. runTask returns the raw body, "fail" for a null body or "error" for an
 * exception, and deliverResult sends null for either of those.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.callback.VideoPlayUrlListener;
import com.obvivex.tv.common.parse.VideoPlayUrlParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoPlayUrl;

public class NewsPlayUrlTask extends BaseTask {

	private Context context;
	/**
	 * Null until a body is parsed; if the parser throws, the catch leaves it unset and the
	 * listener gets null.
	 */
	private VideoPlayUrl playUrl;
	private VideoPlayUrlListener callback;
	/**
	 * These fields are package-private, unlike the others, so classes in this package can read the
	 * request ids directly.
	 */
	String videoId;
	String sourceId;
	String episodeId;
	String appId;
	String userId;

	public NewsPlayUrlTask(Context context, String appId, String userId,
			String videoId, String sourceId, String episodeId,
			VideoPlayUrlListener callback) {
		this.context = context;
		this.appId = appId;
		this.userId = userId;
		this.videoId = videoId;
		this.sourceId = sourceId;
		this.episodeId = episodeId;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		String result;
		try {
			String playURL = ApiUrlBuilder.getInstance().getNewsPlayUrl(appId, userId, videoId, sourceId, episodeId);
			Logger2.debug("AsyncGetPlayUrl:" + playURL);
			String data = HttpClientUtil.getConnection(playURL);
			if (data == null) {
				result = "fail";
			} else {
				playUrl = VideoPlayUrlParser.parseLocalAPKDataPlay(data);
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
				callback.back(playUrl);
			}
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
