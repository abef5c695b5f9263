/*
 * Downloads the list of recommended apps and delivers it as a list of ClientSettingItem. runTask
 * requests the fixed recommendation-apps URL, parses the body with domParseData into appList and
 * returns "success", "fail" or "error". deliverResult maps that status to the listener argument.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.common.parse.AdsInfoParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.ClientSettingItem;
import com.obvivex.tv.callback.ObjectStatusListener;

import java.util.List;

public class GetRecommendationAppsTask extends BaseTask {

	private Context context;
	private ObjectStatusListener callback;
	private List<ClientSettingItem> appList;

	public GetRecommendationAppsTask(Context context,
			ObjectStatusListener callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		// Unlike the other statuses, this starts as an empty string, but every path below
		// overwrites it, so an empty value is never returned.
		String result = "";
		try {

			String url = ApiUrlBuilder.getInstance().getRecommendationAppsURL();
			Logger2.d("AsyncGetRecommendationApps:" + url);
			String doc = HttpClientUtil.getConnection(url);
			if (doc == null) {
				result = "fail";
			} else {
				appList = AdsInfoParser.domParseData(doc);
				// The status is the literal "success" here, not the body. So deliverResult's final
				// branch covers exactly this case.
				result = "success";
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
			// "error" and "fail" both deliver null. Otherwise the listener gets appList as
			// returned by the parser, which may itself be null or empty.
			if ("error".equals(result)) {
				callback.onBack(null);
			} else if ("fail".equals(result)) {
				callback.onBack(null);
			} else {
				callback.onBack(appList);
			}
		}
	}

	@Override
	protected void onPostExecute(Object o) {
		deliverResult((String) o);
	}
}
