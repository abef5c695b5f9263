/*
 * Loads a user's friends list with the stored login token, parses it with FriendsPageParser2, and
 * passes the FriendsPageInfo to a FriendsPageListener. An empty or null token ends the run in
 * "error" without any request. Otherwise runTask returns the raw body, "fail" for a null body or
 * "error" for an exception. deliverResult gives the listener null for either of those.
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.callback.FriendsPageListener;
import com.obvivex.tv.common.parse.FriendsPageParser2;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.FriendsPageInfo;

public class FriendsTask extends BaseTask  {

	private String appId;
	private String userId;
	private FriendsPageListener callback;
	private FriendsPageInfo friendsInfo;
	private Context context;
	
	public FriendsTask(Context context, String appId, String userId, FriendsPageListener callback) {
		this.context = context;
		this.appId = appId;
		this.userId = userId;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		String result;
		try {
			// The token is read when the task runs, not when it is built, so a login completed
			// after construction is still picked up.
			String token = LoginHelper.getToken(context);
			if (!TextUtils.isEmpty(token)) {
				String friendsURL = ApiUrlBuilder.getInstance().getFriendsURL(appId, userId, token);
				Logger2.debug("AsyncGetFriends:"+friendsURL);
				String data = HttpClientUtil.getConnection(friendsURL);
				if (data == null) {
					result = "fail";
				} else {
					friendsInfo = FriendsPageParser2.parseData(data);
					// This dereferences the parsed page, so a null parser result ends the run in
					// "error".
					Logger2.debug(friendsInfo.toString());
					result = data;
				}
			} else {
				result = "error";
				Logger2.debug("AsyncGetFriends - Token is null !");
			}
		} catch (Exception e) {
			result = "error";
			e.printStackTrace();
		}
		return result;
	}

	protected void deliverResult(String result) {
		super.onPostExecute(result);
		if (!isCancelled()) {
			if ("error".equals(result)) {
				callback.back(null);
			} else if ("fail".equals(result)) {
				callback.back(null);
			} else {
				callback.back(friendsInfo);
			}
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
