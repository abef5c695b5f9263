/*
 * Downloads the splash background description from the address ApiUrlBuilder gives, parses it into
 * a BackgroundImageInfo and reports it to an ObjectStatusListener. runTask fills backgroundInfo
 * and returns either the raw response or "fail"/"error", and deliverResult maps those two words to
 * a null callback and any other value to backgroundInfo.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.common.parse.BackgroundImageParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.BackgroundImageInfo;
import com.obvivex.tv.callback.ObjectStatusListener;

public class BackgroundImageTask extends BaseTask {
	private Context context;
	private BackgroundImageInfo backgroundInfo;
	ObjectStatusListener listener;

	public BackgroundImageTask(Context context, ObjectStatusListener listener) {
		super();
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected String runTask(String... params) {
		String result = null;
		try {
			String url = ApiUrlBuilder.getInstance().getSplashImageURL();
			String cache = null;
			if (cache == null) {
				Logger2.d("AsyncLoadBackgroundImage:" + url);
				result = HttpClientUtil.getConnection(url);
			}
			// Only a null response counts as failure; an empty body still goes to the parser.
			if (result == null) {
				result = "fail";
			} else {
				backgroundInfo = BackgroundImageParser.domParseData(result);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = "error";
		}
		return result;
	}

	protected void deliverResult(String result) {
		super.onPostExecute(result);
		// A cancelled task reports nothing, so the listener may never be called.
		if (!isCancelled()) {
			if ("error".equals(result)) {
				listener.onBack(null);
			} else if ("fail".equals(result)) {
				listener.onBack(null);
			} else {
				listener.onBack(backgroundInfo);
			}
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
