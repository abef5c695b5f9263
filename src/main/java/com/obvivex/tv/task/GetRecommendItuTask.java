/*
 * Loads a recommendation page for one item of a given type for the logged-in user, delivered as
 * VideoBasePageInfo. runTask reads the login token, builds the URL from itemType, the token and
 * itemId in that order, requests it and parses the body into basePageInfo. deliverResult then
 * reads that field.
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.common.parse.RecommendPageParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.callback.VideoBasePageReplyListener;

public class GetRecommendItuTask extends BaseTask {

	private Context context;
	private String itemId;
	private String itemType;
	private VideoBasePageReplyListener callback;
	private VideoBasePageInfo basePageInfo;

	public GetRecommendItuTask(Context context, String itemId, String itemType,
			VideoBasePageReplyListener callback) {
		this.context = context;
		this.itemType = itemType;
		this.itemId = itemId;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... param) {
		String result = null;
		try {
			String token = LoginHelper.getToken(context);
			// A null or empty token skips the request and yields "error", which reaches the
			// listener as null. The task never builds a URL without a token.
			if (!TextUtils.isEmpty(token)) {
				String url = ApiUrlBuilder.getInstance().getRecommendItu(itemType,
						token, itemId);
				// the url carries the user token, so it is not logged
				Logger2.d("AsyncGetRecommendItu");
				result = HttpClientUtil.getConnection(url);
				// A null response is "fail", and a parser exception is "error". A null page
				// returned by the parser is still delivered as a success value.
				if (result == null) {
					result = "fail";
				} else {
					basePageInfo = RecommendPageParser.parseData(result);
				}
			} else {
				Logger2.d("AsyncGetRecommendItu - Token is null !");
				result = "error";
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
