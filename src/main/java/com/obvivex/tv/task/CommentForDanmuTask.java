/*
 * Fetches one page of comments for danmu display, saves the raw reply under the name "sina_danmu"
 * through FileUtils, and parses it into a CommentPageInfo for a CommentPageListener. runTask
 * returns "success" on every path, including a null body and a caught exception. A failed request
 * therefore reaches the listener only as a null commentInfo.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.callback.CommentPageListener;
import com.obvivex.tv.common.parse.CommentPageParser2;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.CommentPageInfo;

public class CommentForDanmuTask extends BaseTask {
	
	private CommentPageListener callback;
	private String appId;
	private String userId;
	private String videoId;
	private String pageNo;
	private String sourceId;
	private CommentPageInfo commentInfo;
	private Context context;
	
	public CommentForDanmuTask(Context context, String appId, String userId, String videoId, String sourceId, String pageNo, CommentPageListener callback) {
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
		try {
			String commentURL = ApiUrlBuilder.getInstance().getCommentForDanmuURL(appId, userId, videoId, sourceId, pageNo);
			Logger2.debug("AsyncGetCommentForDanmu:"+commentURL);
			String data = HttpClientUtil.getConnection(commentURL);
			if (data != null) {
				// The raw reply is stored before parsing, so it is saved even when parsing then
				// throws.
				FileUtils.save(context, "sina_danmu", data);
				commentInfo = CommentPageParser2.parseData(data);
				// A null parse result makes this toString call throw; the catch swallows it, and
				// the listener later receives null.
				Logger2.debug(commentInfo.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "success";
	}

	protected void deliverResult(String result) {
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
