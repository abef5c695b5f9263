/*
 * Requests a page of hot search words for a keyword, parses the reply into a VideoBasePageInfo
 * with NewsNavigationParser and reports it to an ObjectStatusListener. runTask stores the page in
 * pageInfo and returns the body or "fail"/"error", and deliverResult sends null for those two
 * words and pageInfo otherwise.
 */
package com.obvivex.tv.task;

import com.obvivex.tv.common.parse.NewsNavigationParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.callback.ObjectStatusListener;

public class HotSearchWordsTask extends BaseTask {
	private int page, pageSize;
	private String keyword;
	private VideoBasePageInfo pageInfo;
	private ObjectStatusListener listener;
	public HotSearchWordsTask( int page, int pageSize, String keyword,
			ObjectStatusListener listener) {
		super();
		this.page = page;
		this.pageSize = pageSize;
		this.keyword = keyword;
		this.listener = listener;
	}
	@Override
	protected String runTask(String... params) {
		String result = null;
		try {
			// page and pageSize are passed as given, with no range check here.
			String url = ApiUrlBuilder.getInstance().getHotSearchWrodsURL(page, pageSize, keyword);
			Logger2.d("AsyncHotSearchWords:" + url);
			String string = HttpClientUtil.getConnection(url);
			if (string == null) {
				result = "fail";
			} else {
				result = string;
				pageInfo = NewsNavigationParser.parseData(string);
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
			// Example: a request that throws gives "error" and the listener gets null, the same as
			// a null body.
			if ("error".equals(result)) {
				listener.onBack(null);
			} else if ("fail".equals(result)) {
				listener.onBack(null);
			} else {
				listener.onBack(pageInfo);
			}
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
