/*
 * Fetches one of two video lists for a video, chosen by the type string, parses the reply with
 * InfoJoyPageParser and passes the VideoBasePageInfo to a VideoBasePageListener. "information"
 * builds the URL with getInfoURL and also passes the lock flag; "joy" uses getJoyURL without it.
 * runTask returns the raw body, "fail" for a null body or "error" for an exception, and
 * deliverResult sends null for either of those.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.callback.VideoBasePageListener;
import com.obvivex.tv.common.parse.InfoJoyPageParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;

public class InfoAndJoyTask extends BaseTask {

	private VideoBasePageListener callback;
	private String appId;
	private String userId;
	private String videoId;
	private String type;// information - 获取咨询，joy - 获取开心
	private VideoBasePageInfo pageInfo;
	private Context context;
	/**
	 * Copied from isLockFlag and used only for the "information" URL.
	 */
	private boolean flag;

	public InfoAndJoyTask(Context context, String appId, String userId,
			String infoStr, String videoId, boolean isLockFlag,
			VideoBasePageListener callback) {
		this.context = context;
		this.type = infoStr;
		this.videoId = videoId;
		this.appId = appId;
		this.userId = userId;
		this.flag = isLockFlag;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		String result;
		try {
			// This stays null for any type other than the two handled values. The request is still
			// attempted with a null URL, and how HttpClientUtil handles that decides between
			// "fail" and "error".
			String infoAndJoyURL = null;
			if ("information".equals(type)) {
				infoAndJoyURL = ApiUrlBuilder.getInstance().getInfoURL(appId,
						userId, type, videoId, flag);
			} else if ("joy".equals(type)) {
				infoAndJoyURL = ApiUrlBuilder.getInstance().getJoyURL(appId,
						userId, type, videoId);
			}
			Logger2.debug("AsyncGetInfoAndJoyURL:" + infoAndJoyURL);
			String data = HttpClientUtil.getConnection(infoAndJoyURL);
			if (data == null) {
				result = "fail";
			} else {
				pageInfo = InfoJoyPageParser.parseData(data);
				result = data;
			}
		} catch (Exception e) {
			result = "error";
			e.printStackTrace();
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
