/*
 * Fetches one video's behaviour data for the logged-in user and passes the parsed
 * VideoBasePageInfo to a VideoBasePageReplyListener. runTask needs a non-empty login token and
 * returns "error" without one. It sends a GET request with the token, video id, site id, type and
 * extra value. A null reply becomes "fail" and an exception "error"; otherwise the reply is
 * parsed. deliverResult passes null for "fail" and "error" and the parsed page otherwise.
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.common.parse.VideoBasePageParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;

public class AsyncGetBehavioralTask extends BaseTask{

	private VideoBasePageReplyListener callback = null;
	private VideoBasePageInfo videoInfo = null;
	private Context context = null;
	private String videoId = "";
	private String siteId = "";
	private String type = "";
	private String extra = "";
	
	public AsyncGetBehavioralTask(
			final Context context,
			final String videoId,
			final String siteId,
			final String type,
			final String extra,
			final VideoBasePageReplyListener callback) {
		super();
		
		this.context = context;
		this.videoId = videoId;
		this.siteId = siteId;
		this.type = type;
		this.extra = extra;
		this.callback = callback;
		
	}
	
	@Override
	protected String runTask(String... args) {
		String resultData = null;
		try {
			String token = LoginHelper.getToken(context);
			if (!TextUtils.isEmpty(token)) {
				String url = ApiUrlBuilder.getInstance().getBehavioralURL(token, videoId, siteId, type, extra);
				// resultData was just set to null, so the request always runs; the log line does
				// not include the URL.
				if (resultData == null) {
					Logger2.d("AsyncGetBehavioral: requesting behavioral data");
					resultData = HttpClientUtil.getConnection(url);
				}
				if (resultData == null) {
					resultData = "fail";
				} else {
					videoInfo = VideoBasePageParser.parseData(resultData);
				}
			} else {
				Logger2.d("AsyncGetBehavioral - Token", "Token is null !");
				resultData = "error";
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			resultData = "error";
		}
		return resultData;
	}

	protected void deliverResult(String result) {
		super.onPostExecute(result);
		if (isCancelled()) return;
		if ("error".equals(result)) {
			callback.back(null);
		} 
		else if ("fail".equals(result)) {
			callback.back(null);
		} 
		else {
			callback.back(videoInfo);
		}
	}
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}


}
