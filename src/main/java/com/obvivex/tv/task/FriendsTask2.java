/*
 * Loads one page of a user's friends list and reports it to a FriendsPageAckListener. runTask
 * requests the page for userId, pageNo and pageSize, parses the body into friendsInfo and returns
 * a status string. deliverResult turns "error" or "fail" into a null callback and anything else
 * into friendsInfo.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.callback.FriendsPageAckListener;
import com.obvivex.tv.common.parse.FriendsPageParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.FriendsPageInfo;

/**
 * 点播我的朋友
 */
public class FriendsTask2 extends BaseTask{
	private Context context;
	private int pageNo;
	private int pageSize;
	private String userId;
	private FriendsPageAckListener callback;
	private FriendsPageInfo friendsInfo;
	
	public FriendsTask2(Context context, int pageNo, int pageSize,
			String userId, FriendsPageAckListener callback) {
		super();
		this.context = context;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.userId = userId;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		
		String nr = null;
		try {
			// Page number and size are sent as decimal strings, so pageNo 2 and pageSize 20 become
			// "2" and "20"; no range check is made here.
			String url = ApiUrlBuilder.getInstance().getQueryUserURL(userId, String.valueOf(pageNo),
					String.valueOf(pageSize));
			Logger2.d("AsyncGetFriends:" + url);
			nr = HttpClientUtil.getConnection(url);
			if (nr == null) {
				nr = "fail";
			} else {
				friendsInfo = FriendsPageParser.parseData(nr);
				// Calling toString on a null parse result throws, so a null page is reported as
				// "error".
				Logger2.d(friendsInfo.toString());
			}

		} catch (Exception e) {
			e.printStackTrace();
			nr = "error";
		}
		return nr;
	}
	
	protected void deliverResult(String result) {
		super.onPostExecute(result);
		if (!isCancelled()) {
			// A body that is literally "error" or "fail" cannot be told apart from these markers
			// and also yields null.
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
