/*
 * Fetches the logged-in user's full video collection using the stored token. It parses the reply
 * into a VideoBasePageInfo and hands it to the listener's onBack method. A missing token or any
 * exception gives "error", and a null GET result gives "fail". deliverResult reports both as a
 * null page.
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.callback.ObjectStatusListener;
import com.obvivex.tv.common.parse.VideoCollectParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;

public class VideoCollectTask extends BaseTask {

	private Context context;
	private ObjectStatusListener callback;
	/**
	 * Set only when parsing succeeds.
	 */
	private VideoBasePageInfo pageInfo;

	public VideoCollectTask(Context context, ObjectStatusListener callback) {

		this.context = context;
		this.callback = callback;

	}

	@Override
	protected String runTask(String... params) {
		String connection = null;
		try {

			String token = LoginHelper.getToken(context);
			if (!TextUtils.isEmpty(token)) {
				// The two literal arguments select the collection type and scope passed to the URL
				// builder.
				String url = ApiUrlBuilder.getInstance().getVideoCollectAllURL(token, "collect", "all");
				// The URL carries the token and is kept out of this log line.
				Logger2.debug("AsyncVideoCollect: requesting collection");
				connection = HttpClientUtil.getConnection(url);
				if (connection == null) {
					connection = "fail";
				} else {
					pageInfo = VideoCollectParser.parseData(connection);
				}
			} else {
				Logger2.debug("AsyncMVCollect - Token is null !");
				connection = "error";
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
		// No callback is made for a cancelled task.
		if (!isCancelled()) {
			if ("error".equals(resp)) {

				callback.onBack(null);
			} else if ("fail".equals(resp)) {

				callback.onBack(null);
			} else {
				callback.onBack(pageInfo);
			}
		}
	}

}
