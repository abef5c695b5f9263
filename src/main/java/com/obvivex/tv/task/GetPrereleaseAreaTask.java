/*
 * Loads one page of the pre-release area and delivers it as VideoBasePageInfo. runTask requests
 * the URL built from pageNumber and pageSize, parses the body into basePageInfo, and returns a
 * status that deliverResult maps to the listener argument.
 */
package com.obvivex.tv.task;

import com.obvivex.tv.common.parse.NewsNavigationParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.callback.VideoBasePageReplyListener;

public class GetPrereleaseAreaTask extends BaseTask {
	/**
	 * The constructor always overwrites these defaults, even with null, so "1" and "9" never reach
	 * the request.
	 */
	private String pageNumber = "1";
	private String pageSize = "9";
	private VideoBasePageReplyListener callback;
	private VideoBasePageInfo basePageInfo;
	public GetPrereleaseAreaTask(String pageNumber,String pageSize, VideoBasePageReplyListener callback) {
		this.pageNumber = pageNumber;
		this.pageSize = pageSize;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... param) {
		String result = null;
		try {
			String url = ApiUrlBuilder.getInstance().getPrereleaseAreaURL(pageNumber,pageSize);
			Logger2.d("AsyncGetPrereleaseAreaData:" + url);
			result = HttpClientUtil.getConnection(url);
			// A null body is reported as "fail". A parser exception becomes "error". A parser that
			// returns null still counts as success and passes null on.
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

	protected void deliverResult(String result){
		super.onPostExecute(result);
		if (!isCancelled()) {
			// "error" and "fail" both deliver null. Any other status delivers basePageInfo.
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
