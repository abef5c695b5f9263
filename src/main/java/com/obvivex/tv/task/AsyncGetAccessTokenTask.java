/*
 * Requests an access token for an app key with a GET request and passes the parsed TokenInfo to an
 * AdBackListener. A null reply becomes "fail" and an exception "error", and deliverResult gives
 * the listener null for both. Otherwise the listener gets the parsed token info, while the raw
 * reply serves as the status string.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.callback.AdBackListener;
import com.obvivex.tv.common.parse.AccessTokenParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.TokenInfo;

/**
 * 获取token
 */
public class AsyncGetAccessTokenTask extends BaseTask {

	private AdBackListener callback = null;

	private TokenInfo tokenInfo;

	private String appKey = "";

	/**
	 * The context argument is accepted but not stored; the task keeps only the app key and the
	 * listener.
	 */
	public AsyncGetAccessTokenTask(Context mContext, String appKey,
			AdBackListener callback) {
		this.appKey = appKey;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		String resultData = null;
		try {

			String url = ApiUrlBuilder.getInstance().getTokenURL(appKey);
			if (resultData == null) {
				Logger2.d("AsyncGetAccessToken:" + url);
				resultData = HttpClientUtil.getConnection(url);
			}
			if (resultData == null) {
				resultData = "fail";
			} else {
				tokenInfo = AccessTokenParser.parseData(resultData);
			}

		} catch (Exception e) {
			e.printStackTrace();
			resultData = "error";
		}
		return resultData;
	}

	protected void deliverResult(String result) {
		super.onPostExecute(result);
		if (isCancelled())
			return;
		if ("error".equals(result)) {
			callback.back(null);
		} else if ("fail".equals(result)) {
			callback.back(null);
		} else {
			callback.back(tokenInfo);
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
