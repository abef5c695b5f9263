/*
 * Fetches the ad list from a fixed service address, parses it into link items and hands the list
 * to an AdListCallback. runTask keeps the parsed list in adList and returns the raw response or a
 * status word, and deliverResult turns that word into the callback's argument.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.common.parse.SearchEngineParser;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.LinkItem;

import java.util.ArrayList;

public class AdsTask extends BaseTask {
	private Context context;
	private LinkItem adInfo;
	AdListCallback listener;
	private   ArrayList<LinkItem> adList;

	public AdsTask(Context context, AdListCallback listener) {
		super();
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected String runTask(String... params) {
		String result = null;
		try {
			String url = "http://client.tvservice.example/IService/IService_getAdsInfo.do?key=YOUR_API_KEY&position=apk";
			String cache = null;
			if (cache == null) {
				Logger2.i(url);
				result = HttpClientUtil.getConnection(url);
			}
			// A null response becomes "fail"; a thrown exception, including one from the parser,
			// becomes "error".
			if (result == null) {
				result = "fail";
			} else {
				adList = SearchEngineParser.domParseDataList(result);

			}
		} catch (Exception e) {
			e.printStackTrace();
			result = "error";
		}
		return result;
	}

	protected void deliverResult(String result) {
		// Calls BaseTask's own onPostExecute, not the override below, so it does not recurse.
		super.onPostExecute(result);
		if (!isCancelled()) {
			if ("error".equals(result)) {
				listener.onBack(null);
			} else if ("fail".equals(result)) {
				listener.onBack(null);
			} else {
				listener.onBack(adList);
			}
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
