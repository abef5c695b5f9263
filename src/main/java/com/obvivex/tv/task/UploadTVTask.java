/*
 * Sends a video's id, title, source and a mark for a given user id in a GET request, only while a
 * login token exists. It extracts the "code" string from the JSON reply and hands it to the
 * listener. A missing token and any exception both give "error". A null reply gives "fail", and
 * both sentinels reach the listener as null.
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obvivex.tv.callback.StringBackListener;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.LoginHelper;

import org.json.JSONObject;

public class UploadTVTask extends BaseTask {
	private Context context;
	private String videoId;
	private String userId;
	private String mark;
	private String code;
	StringBackListener callback;
	private String title,source;

	public UploadTVTask(Context context, String userId,String videoId, String title,String source, String mark,StringBackListener callback){
		this.context = context;
		this.userId = userId;
		this.videoId = videoId;
		this.title = title;
		this.source = source;
		this.mark = mark;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		String connection = null;
		try {
			// The token itself is not part of the URL; only its presence is required.
			if (!TextUtils.isEmpty(LoginHelper.getToken(context))) {
				String url = ApiUrlBuilder.getInstance().getUploadTVURL(userId,videoId, title, source, mark);
				// connection is still null, so the request always runs.
				if (connection == null) {
					Log.i("hello","url="+url);
					connection = HttpClientUtil.getConnection(url);
				}
				if (connection == null) {
					connection = "fail";
				} else {
					// Throws on non-JSON or a missing "code" key, which the catch turns into
					// "error".
					code =  new JSONObject(connection).getString("code");
				}
			} else {
				// Unlike the other token checks, this one writes no log line.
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
		if (!isCancelled()) {
			if ("error".equals(resp)) {

				callback.back(null);
			} else if ("fail".equals(resp)) {

				callback.back(null);
			} else {
				callback.back(code);
			}
		}
	}
}
