/*
 * Posts a user suggestion plus the details from SuggestionInfo to the server, but only when a
 * login token is present. The response body is never parsed, and only its emptiness decides the
 * outcome. runTask returns "success", "fail" or "error", and deliverResult turns these into the
 * labels "SUCCESS", "FAILE" and "ERROR" for the listener.
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.callback.ObjectBackListener;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.SuggestionInfo;

import java.io.UnsupportedEncodingException;

public class FeedbackTask extends BaseTask {

	private Context context;
	private SuggestionInfo feedbackInfo;
	private String suggestion;
	private ObjectBackListener callback;

	public FeedbackTask(Context context, SuggestionInfo feedbackInfo,
			String suggestion, ObjectBackListener callback) {

		this.context = context;
		this.feedbackInfo = feedbackInfo;
		this.suggestion = suggestion;
		this.callback = callback;

	}

	@Override
	protected String runTask(String... params) {
		String connection = null;
		try {
			// Without a token nothing is sent, and the task reports "error" straight away.
			String token = LoginHelper.getToken(context);
			if (!TextUtils.isEmpty(token)) {
				// Element 0 is passed to postConnection as the target and element 1 as its second
				// argument, the request data.
				String[] url = ApiUrlBuilder.getInstance()
						.getAutoCommitSuggestionURL(feedbackInfo.getUserId(),
								feedbackInfo.getTitle(),
								feedbackInfo.getSource(),
								feedbackInfo.getVersion(), suggestion,
								feedbackInfo.getCode(), feedbackInfo.getLink(),
								feedbackInfo.getMark(), token);

				Logger2.debug("AsyncAutoFeedBack - URL:" + url[0] + "Params:"
						+ url[1]);

				connection = HttpClientUtil.postConnection(url[0], url[1]);
				// Both null and an empty body count as "fail"; any non-empty body counts as
				// "success", whatever its content.
				if (TextUtils.isEmpty(connection)) {
					connection = "fail";
				} else {
					connection = "success";
				}
			} else {
				Logger2.debug("AsyncCommitSuggestion - Token is null !");
				connection = "error";
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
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
		if (!isCancelled()) {

			// endsWith is called on the literal, so a branch is taken when resp is a suffix of
			// that literal; for "error", "fail" and "success" each matches its own branch.
			if ("error".endsWith(resp)) {

				callback.back("ERROR");
			} else if ("fail".endsWith(resp)) {

				callback.back("FAILE");
			} else if ("success".endsWith(resp)) {
				callback.back("SUCCESS");
			}

		}
	}

}
