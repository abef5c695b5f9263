/*
 * Resolves the playback address of a video and hands it to a listener as VideoPlayUrl. runTask
 * passes the eight stored strings (video, source type, video type, episode, quality, language,
 * region, platform) to the URL builder, requests the URL and parses the reply with parseDataPlay
 * into playUrlInfo. deliverResult reads that field after the request.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.common.parse.VideoPlayUrlParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoPlayUrl;
import com.obvivex.tv.callback.VideoPlayUrlListener;

public class GetPlayUrlTask extends BaseTask {

	private Context context;
	/**
	 * These values go to the URL builder unchanged and in constructor order, so swapping two
	 * constructor arguments changes the request without any compile error.
	 */
	String videoId, sourceType, videoType, episodeId, quality, language, region,
			platform;
	private VideoPlayUrl playUrlInfo;
	private VideoPlayUrlListener callback;

	public GetPlayUrlTask(Context context, String videoId, String sourceType,
			String videoType, String episodeId, String quality, String language,
			String region, String platform, VideoPlayUrlListener callback) {
		this.context = context;
		this.videoId = videoId;
		this.sourceType = sourceType;
		this.videoType = videoType;
		this.episodeId = episodeId;
		this.quality = quality;
		this.language = language;
		this.region = region;
		this.platform = platform;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... arg) {
		String result = null;
		try {
			String url = ApiUrlBuilder
					.getInstance()
					.getPlayUrl(videoId, sourceType, videoType, episodeId, quality,
							language, region, platform);
			Logger2.d("AsyncGetPlayUrl:" + url);
			result = HttpClientUtil.getConnection(url);
			// A null body gives "fail". Otherwise the body becomes the status. If the parser
			// returns null, toString throws and the catch turns the result into "error".
			if (result == null) {
				result = "fail";
			} else {
				playUrlInfo = VideoPlayUrlParser.parseDataPlay(result);
				Logger2.d(playUrlInfo.toString());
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
			// "error" and "fail" both deliver null. Anything else delivers playUrlInfo. No
			// callback happens after cancellation.
			if ("error".equals(result)) {
				callback.back(null);
			} else if ("fail".equals(result)) {
				callback.back(null);
			} else {
				callback.back(playUrlInfo);
			}
		}
	}

	@Override
	protected void onPostExecute(Object o) {
		deliverResult((String) o);
	}

}
