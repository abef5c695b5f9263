/*
 * Sends one video's id, title and source to the server in a GET request, only when a login token
 * exists. It reads the "code" field from the JSON reply and passes that string to the listener.
 * With no token the result is "error". A null reply gives "fail" and any exception gives "error",
 * and both reach the listener as null.
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obvivex.tv.callback.StringBackListener;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.database.VideoCollectDao;

import org.json.JSONObject;

public class UploadOnlineTask extends BaseTask {
	private Context context;
	private String videoId;
	private String code;
	private VideoCollectDao model;
	StringBackListener callback;
	/**
	 * Passed with videoId to the URL builder.
	 */
	private String title,source;

	public UploadOnlineTask(Context context, String videoId, String title,String source, StringBackListener callback){
		this.context = context;
		this.videoId = videoId;
		this.title = title;
		this.source = source;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		String connection = null;
		try {
			// The token only gates the request; it is not passed to getUploadOnlineURL.
			if (!TextUtils.isEmpty(LoginHelper.getToken(context))) {
				String url = ApiUrlBuilder.getInstance().getUploadOnlineURL(videoId, title, source);
				// Always true here, since connection was just set to null.
				if (connection == null) {
					Log.i("hello","url="+url);
					connection = HttpClientUtil.getConnection(url);
				}
				if (connection == null) {
					connection = "fail";
				} else {
					// A reply that is not a JSON object or has no "code" key throws, so the result
					// becomes "error".
					code =  new JSONObject(connection).getString("code");
				}
			} else {
				Logger2.debug("AsyncAddBehavior - Token is null !!");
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
				// Any other result delivers the extracted code string.
				callback.back(code);
			}
		}
	}
}
