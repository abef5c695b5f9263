/*
 * Parses the comment reply with CommentPageParser2 into a CommentPageInfo and hands it to a
 * CommentPageListener. runTask returns the raw body, "fail" for a null body, or "error" when any
 * exception occurs, including a null parse result reaching the toString call. deliverResult gives
 * the listener null for either "fail" or "error" and the parsed page otherwise.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.callback.CommentPageListener;
import com.obvivex.tv.common.parse.CommentPageParser2;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.CommentPageInfo;

/**
 * Fetches one page of comments from the comment URL built by getObvivexCommentURL.
 */
public class ObvivexCommentTask extends BaseTask {
	
	private CommentPageListener callback;
	private String appId;
	private String userId;
	private String videoId;
	private String pageNo;
	private String sourceId;
	private CommentPageInfo commentInfo;
	private Context context;
	
	public ObvivexCommentTask(Context context, String appId, String userId, String videoId, String sourceId, String pageNo, CommentPageListener callback) {
		this.context = context;
		this.appId = appId;
		this.userId = userId;
		this.videoId = videoId;
		this.sourceId = sourceId;
		this.pageNo = pageNo;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		String result;
		try {
			String commentURL = ApiUrlBuilder.getInstance().getObvivexCommentURL(appId, userId, videoId, sourceId, pageNo);
			// This uses the same "AsyncGetComment:" log prefix as CommentTask, so log lines alone
			// do not tell the two requests apart.
			Logger2.debug("AsyncGetComment:"+commentURL);
			String data = HttpClientUtil.getConnection(commentURL);
			if (data == null) {
				result = "fail";
			} else {
				commentInfo = CommentPageParser2.parseData(data);
				Logger2.debug(commentInfo.toString());
				result = data;
			}
		} catch (Exception e) {
			result = "error";
			e.printStackTrace();
		}
		return result;
	}

	protected void deliverResult(String result) {
		// The superclass onPostExecute runs first. A cancelled task skips the listener entirely,
		// so callers get no null notification on cancel.
		super.onPostExecute(result);
		if (!isCancelled()) {
			if ("error".equals(result)) {
				callback.back(null);
			} else if ("fail".equals(result)) {
				callback.back(null);
			} else {
				callback.back(commentInfo);
			}
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
