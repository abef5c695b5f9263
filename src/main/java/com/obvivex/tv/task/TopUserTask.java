/*
 * Requests one page of top users for a user id, with the stored login token in the request, and
 * parses the reply into a FriendsPageInfo for a FriendsPageReplyListener. runTask keeps the page
 * in friendsPageInfo and returns the body or a status word; deliverResult sends null for "error"
 * or "fail" and the page otherwise.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.common.parse.FriendsPageParser2;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.entities.FriendsPageInfo;
import com.obvivex.tv.callback.FriendsPageReplyListener;

public class TopUserTask extends BaseTask {
	private Context context;
	private int page;
	private int pageSize;
	private String userId;
	private FriendsPageReplyListener listener;
	private FriendsPageInfo friendsPageInfo;
	public TopUserTask(Context context, int page, int pageSize, String userId,FriendsPageReplyListener listener) {
		super();
		this.context = context;
		this.page = page;
		this.pageSize = pageSize;
		this.userId = userId;
		this.listener = listener;
	}
	@Override
	protected String runTask(String... params) {
		String result = null;
		try {
			String token = LoginHelper.getToken(context);
			// page and pageSize are converted to decimal strings, so page 2 becomes "2"; the token
			// is passed even when it is empty, unlike in LogoutTask.
			String url = ApiUrlBuilder.getInstance().getTopUserURL(userId, String.valueOf(page), String.valueOf(pageSize), token);
			// the url carries the login token, so it is not logged
			Logger2.d("AsyncGetTopUser");
			result = HttpClientUtil.getConnection(url);
			if (result == null) {
				result = "fail";
			} else {
				friendsPageInfo = FriendsPageParser2.parseData(result);
				// A null parse result throws here and ends as "error".
				Logger2.d(friendsPageInfo.toString());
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
				listener.back(friendsPageInfo);
			}
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
