/*
 * Deletes a friend on the server and passes the parsed ApiResponse to an EntityNotifyListener.
 * runTask needs a non-empty login token and sends a GET request with the token and friend id. A
 * null reply becomes "fail" and any exception "error"; otherwise DelFriendsParser parses the
 * reply. deliverResult passes null for "fail" and "error" and the parsed response otherwise.
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.callback.EntityNotifyListener;
import com.obvivex.tv.common.parse.DelFriendsParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.ApiResponse;

public class AsyncDelFriendsTask extends BaseTask{
	EntityNotifyListener callback = null;
	private Context context = null;
	private String friendId = "";
	private ApiResponse result = null;
	
	public AsyncDelFriendsTask(
			final Context context,
			final String friendId,
			final EntityNotifyListener callback) {
		super();
		
		this.context = context;
		this.friendId = friendId;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... args) {
		String resultData = null;
		try {
			String token = LoginHelper.getToken(context);
			if (!TextUtils.isEmpty(token)) {
				String url =  ApiUrlBuilder.getInstance().getDelFriendsURL(token, friendId);
				// resultData is still null at this point, so the request is always sent.
				if (resultData == null) {
					Logger2.d("AsyncDelFriends:" + url);
					resultData = HttpClientUtil.getConnection(url);
				}
				if (resultData == null) {
					resultData = "fail";
				} else {
					result = DelFriendsParser.parseData(resultData);
					// If the parser returns null, toString throws and the catch reports "error".
					Logger2.d(result.toString());
				}
			} else {
				Logger2.d("AsyncDelFriends - Token is null !");
				resultData = "error";
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			resultData = "error";
		}
		return resultData;
	}

	protected void deliverResult(String result) {
		super.onPostExecute(result);
		if (isCancelled()) return;
		if ("error".equals(result)) {
			callback.back(null);
		} 
		else if ("fail".equals(result)) {
			callback.back(null);
		} 
		else {
			callback.back(this.result);
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
