/*
 * Logs the current user out on the server and passes the parsed reply to an EntityDoneListener.
 * runTask reads the stored login token, requests the logout address built from it and parses the
 * reply into logoutInfo; it returns the body or a status word, and deliverResult gives the
 * listener null for "error" or "fail" and logoutInfo otherwise.
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.common.parse.LogoutInfoParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.entities.ApiResponse;
import com.obvivex.tv.callback.EntityDoneListener;

public class LogoutTask extends BaseTask {
	private Context context;
	private ApiResponse logoutInfo;
	EntityDoneListener listener;

	public LogoutTask(Context context, EntityDoneListener listener) {
		super();
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected String runTask(String... params) {
		String result = null;
		try {
			String token = LoginHelper.getToken(context);
			// An empty or null token sends no request and ends as "error".
			if (!TextUtils.isEmpty(token)) {
				String url = ApiUrlBuilder.getInstance().getLogoutURL(token);
				String cache = null;
				if (cache == null) {
					// the url carries the login token, so it is not logged
					Logger2.d("AsyncLogout");
					result = HttpClientUtil.getConnection(url);
				}
				if (result == null) {
					result = "fail";
				} else {
					logoutInfo = LogoutInfoParser.parseData(result);
					// If the parser returns null, this toString throws and the catch turns the
					// result into "error".
					Logger2.d(logoutInfo.toString());
				}
			} else {
				Logger2.d("AsyncLogout - Token is null !");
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
			if ("error".equals(result)) {
				listener.back(null);
			} else if ("fail".equals(result)) {
				listener.back(null);
			} else {
				listener.back(logoutInfo);
			}
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
