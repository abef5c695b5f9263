/*
 * Downloads the home-screen video page for one key, parses it with NewsNavigationParser, and
 * caches it in the static ToolUtils.mHomeVideoHaspMap under that key before telling a
 * FlagBackListener true. runTask returns the raw body, "fail" for a null body or "error" for an
 * exception.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.callback.FlagBackListener;
import com.obvivex.tv.common.parse.NewsNavigationParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.VideoBasePageInfo;

public class HomeVideoTask extends BaseTask {

	private FlagBackListener callback;

	/**
	 * This key both builds the request URL and serves as the cache key, so the callback's true
	 * means the entry for this key has just been written.
	 */
	private String homeVideoUrlKey;

	public HomeVideoTask(Context context, String homeVideoUrlKey,
			FlagBackListener callback) {
		this.homeVideoUrlKey = homeVideoUrlKey;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		String homeVideoURL = ApiUrlBuilder.getInstance()
				.getHomeVideoURL(homeVideoUrlKey);
		String reslutStr;
		try {
			Logger2.debug("getHomeVideoURL:" + homeVideoURL);
			String data = HttpClientUtil.getConnection(homeVideoURL);
			if (data == null) {
				reslutStr = "fail";
			} else {
				VideoBasePageInfo pageInfo = NewsNavigationParser.parseData(data);
				ToolUtils.mHomeVideoHaspMap.put(homeVideoUrlKey, pageInfo);
				reslutStr = data;
			}
		} catch (Exception e) {
			reslutStr = "error";
			e.printStackTrace();
		}
		return reslutStr;
	}

	protected void deliverResult(String result) {
		super.onPostExecute(result);
		if (!isCancelled()) {
			if ("error".equals(result)) {
			} else if ("fail".equals(result)) {
			} else {
				callback.back(true);
			}
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}

}
