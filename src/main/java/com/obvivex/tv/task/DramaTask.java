/*
 * Requests one page of drama resources for a video from a given source, parses it with
 * VideoDetailResourceParser.parseDataDrama, and delivers the VideoDetailResourcePageInfo to a
 * VideoDetailResourcePageListener. Paging is set by pageNo and pageSize, both passed as strings
 * into the URL builder. runTask returns the raw body, "fail" for a null body or "error" for an
 * exception; deliverResult maps both of those to a null callback.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.callback.VideoDetailResourcePageListener;
import com.obvivex.tv.common.parse.VideoDetailResourceParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoDetailResourcePageInfo;

public class DramaTask extends BaseTask {

	private String appId;
	private String userId;
	private String sourceId;
	private String videoId;
	private String pageNo;
	private String pageSize;
	/**
	 * Null until a body is parsed; it is delivered only when runTask returned neither "fail" nor
	 * "error".
	 */
	private VideoDetailResourcePageInfo dramaInfo;
	private VideoDetailResourcePageListener callback;
	private Context context;

	public DramaTask(Context context, String appId, String userId,
			String sourceId, String videoId, String pageNo, String pageSize,
			VideoDetailResourcePageListener callback) {
		this.context = context;
		this.appId = appId;
		this.userId = userId;
		this.sourceId = sourceId;
		this.videoId = videoId;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		String result;
		try {
			String dramaURL = ApiUrlBuilder.getInstance().getDrama(appId,
					userId, sourceId, videoId, pageNo, pageSize);
			String data = null;
			if (data == null) {
				Logger2.debug("AsyncGetDrama:" + dramaURL);
				data = HttpClientUtil.getConnection(dramaURL);
			}
			if (data == null) {
				result = "fail";
			} else {
				dramaInfo = VideoDetailResourceParser.parseDataDrama(data);
				// A null result from the parser makes this toString call throw, which turns the
				// run into "error".
				Logger2.debug(dramaInfo.toString());
				result = data;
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
				callback.back(null);
			} else if ("fail".equals(result)) {
				callback.back(null);
			} else {
				callback.back(dramaInfo);
			}
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
