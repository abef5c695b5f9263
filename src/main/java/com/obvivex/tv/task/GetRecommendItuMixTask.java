/*
 * Loads a mixed recommendation page for the logged-in user and item type and delivers it as
 * VideoBasePageInfo. runTask reads the login token, builds the URL from the token and itemType,
 * requests it and parses the reply into basePageInfo. It returns a status that deliverResult maps
 * to the listener argument.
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

public class GetRecommendItuMixTask extends BaseTask {

	private Context context;
	private String itemType;
	private VideoBasePageReplyListener callback;
	private VideoBasePageInfo basePageInfo;

	public GetRecommendItuMixTask(Context context, String itemType,
			VideoBasePageReplyListener callback) {
		this.context = context;
		this.itemType = itemType;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... param) {
		String result = null;
		try {
			String token = LoginHelper.getToken(context);
			// With a null or empty token no request is made. The result is "error", so the
			// listener gets null.
			if (!TextUtils.isEmpty(token)) {
				String url = ApiUrlBuilder.getInstance().getRecommendItuMix(token,
						itemType);
				// the url carries the user token, so it is not logged
				Logger2.d("AsyncGetRecommendItu");
				result = HttpClientUtil.getConnection(url);
				// A null body gives "fail"; otherwise the raw body is the status. Since nothing is
				// called on the parsed value, a null page from the parser still goes through as a
				// success.
				if (result == null) {
					result = "fail";
				} else {
					basePageInfo = RecommendPageParser.parseData(result);
				}
			} else {
				Logger2.d("AsyncGetRecommendItu - Token is null　！");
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
			// "error" and "fail" both hand null to the listener. Any other status hands it
			// basePageInfo. After cancellation the listener is not called.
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
