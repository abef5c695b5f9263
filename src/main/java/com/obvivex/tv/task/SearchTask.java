/*
 * Runs a paged search by category, keyword and area, optionally narrowed by a filter string. It
 * parses the reply into a VideoBasePageInfo and hands that page to the listener on the UI thread.
 * A null GET result becomes "fail" and any exception becomes "error". deliverResult reports either
 * sentinel as a null page, so callers cannot tell the two failure kinds apart.
 */
package com.obvivex.tv.task;

import android.text.TextUtils;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.common.parse.NewsNavigationParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;

public class SearchTask extends BaseTask {

	/**
	 * Passed as-is to the URL builder; pageIndex and pageSize pick the page.
	 */
	private int categoryId;
	private int pageIndex;
	private String keyword;
	private String area;
	private int pageSize;
	private VideoBasePageInfo pageInfo;
	private VideoBasePageReplyListener callback;
	private String filter;

	public SearchTask(int categoryId, int pageIndex, String keyword, String area, int pageSize,String filter, VideoBasePageReplyListener callback) {
		this.categoryId = categoryId;
		this.pageIndex = pageIndex;
		this.keyword = keyword;
		this.area = area;
		this.pageSize = pageSize;
		this.callback = callback;
		this.filter = filter;

	}

	@Override
	protected String runTask(String... params) {
		String connection = null;
		try {

			String url = null;
			// A null or empty filter, for example "", uses the five-argument URL; any other value
			// adds the filter as a sixth argument.
			if(TextUtils.isEmpty(filter))url = ApiUrlBuilder.getInstance().getSearchURL(categoryId, pageIndex, keyword, area, pageSize);else
            url = ApiUrlBuilder.getInstance().getSearchURL(categoryId, pageIndex, keyword, area, pageSize,filter);
			Logger2.debug("AsyncSearch:" + url);
			connection = HttpClientUtil.getConnection(url);
			if (connection == null) {
				connection = "fail";
			} else {
				// Search results are read with the navigation page parser, which yields the same
				// VideoBasePageInfo type.
				pageInfo = NewsNavigationParser.parseData(connection);
			}
		} catch (Exception e) {
			e.printStackTrace();
			connection = "error";
		}

		return connection;
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}

	protected void deliverResult(String resp) {
		super.onPostExecute(resp);
		// A cancelled task does not call the listener.
		if (!isCancelled()) {
			if ("error".equals(resp)) {

				callback.back(null);
			} else if ("fail".equals(resp)) {

				callback.back(null);
			} else {
				callback.back(pageInfo);
			}

		}
	}
}
