/*
 * Asks the server to add a friend for the logged-in user and hands the parsed reply to a listener.
 * runTask reads the stored login token, builds the add-friend URL from it and friendId, and parses
 * the response into friendInfo. deliverResult then reads friendInfo when it calls the listener.
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.common.parse.AddFriendsInfoParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.entities.ApiResponse;
import com.obvivex.tv.callback.EntityReplyListener;

public class AddFriendsTask extends BaseTask {
	private Context context;
	private String friendId;
	EntityReplyListener callback;
	private ApiResponse friendInfo;

	public AddFriendsTask(Context context, String friendId,
			EntityReplyListener callback) {
		this.context = context;
		this.friendId = friendId;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... param) {
		String result = null;
		try {
			String token = LoginHelper.getToken(context);
			// A null or empty token skips the request, so the listener gets null without any
			// network call.
			if (!TextUtils.isEmpty(token)) {
				String url = ApiUrlBuilder.getInstance()
						.getAddFriendsURL(token, friendId);

				if (result == null) {
					// the url carries the user token, so it is not logged
					Logger2.d("AsyncAddFriends");
					result = HttpClientUtil.getConnection(url);
				}
				// runTask returns one of three things: "fail" when the connection helper gives no
				// body, "error" after any exception, or else the raw body itself. If the parser
				// returns null, toString throws and the catch turns the result into "error".
				if (result == null) {
					result = "fail";
				} else {
					friendInfo = AddFriendsInfoParser.parseData(result);
					Logger2.d(friendInfo.toString());
				}
			} else {
				Logger2.d("AsyncAddFriends - Token is null !");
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
			// "error" and "fail" both give the listener null, and any other status gives it
			// friendInfo. After cancellation the listener is not called.
			if ("error".equals(result)) {
				callback.back(null);
			} else if ("fail".equals(result)) {
				callback.back(null);
			} else {
				callback.back(friendInfo);
			}
		}
	}

	@Override
	protected void onPostExecute(Object o) {
		deliverResult((String) o);
	}

}
