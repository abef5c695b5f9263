/*
 * Loads the detail record of one person by starId and delivers it as PersonInfo. runTask builds
 * the detail URL, requests it and parses the body into starDetailInfo. It returns a status that
 * deliverResult maps to the listener argument, so starDetailInfo is read only after runTask has
 * set it.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.common.parse.StarDetailParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.PersonInfo;
import com.obvivex.tv.callback.EntityItemBackListener;

public class StarInfoTask extends BaseTask {

	private Context context;
	private String starId;
	private EntityItemBackListener callback;

	private PersonInfo starDetailInfo;

	public StarInfoTask(Context context, String starId,
			EntityItemBackListener callback) {
		this.context = context;
		this.starId = starId;
		this.callback = callback;
	}
	
	@Override
	protected String runTask(String... param) {
		String result = null;
		try {
			String url = ApiUrlBuilder.getInstance().getStarDetail(starId);
			if (result == null) {
				Logger2.d("AsyncGetStarDetail:" + url);
				result = HttpClientUtil.getConnection(url);
			}
			// A null response body becomes "fail". Any exception, including one from the parser,
			// becomes "error". A parser result of null is still delivered as a success.
			if (result == null) {
				result = "fail";
			} else {
				starDetailInfo = StarDetailParser.parseData(result);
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
			// "error" and "fail" both deliver null. Any other status delivers starDetailInfo.
			if ("error".equals(result)) {
				callback.back(null);
			} else if ("fail".equals(result)) {
				callback.back(null);
			} else {
				callback.back(starDetailInfo);
			}
		}
	}

	@Override
	protected void onPostExecute(Object o) {
		deliverResult((String) o);
	}
}
