/*
 * Loads a page of list items for a type, channel and region within a start and end time, and
 * delivers it as VideoBasePageInfo. runTask builds the URL from typeId, pageSize, startTime,
 * endTime, channelId and region, requests it, logs the URL and raw body, and parses the body into
 * basePageInfo. deliverResult maps the returned status to the listener argument.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.common.parse.InfoJoyPageParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.callback.VideoBasePageListener;

public class NewsListTask extends BaseTask {

	private VideoBasePageListener callback;
	private VideoBasePageInfo basePageInfo;
	private Context context;
	/**
	 * These string defaults are always replaced by the constructor's arguments, including null
	 * ones.
	 */
	private String startTime = "";
	private String endTime = "";
	private String channelId;
	private String region = "";
	private int typeId;
	private int pageSize;

	public NewsListTask(Context context, int typeId, int pageSize, String startTime, String endTime,
			String channelId, String region, VideoBasePageListener callback) {
		this.context = context;

		this.startTime = startTime;
		this.endTime = endTime;
		this.typeId = typeId;
		this.pageSize = pageSize;
		this.channelId = channelId;
		this.region = region;

		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		String result = null;
		try {
			String url = ApiUrlBuilder.getInstance().getSportThrDataURL(typeId, pageSize, startTime, endTime,
					channelId, region);

			result = HttpClientUtil.getConnection(url);

			// The URL is logged only after the request returns, and the full response body is
			// logged as well.
			Logger2.d("AsyncGetSportThrDataURL : " + url);

			Logger2.d("AsyncGetSportThrData:" + result);
			// A null body gives "fail". If the parser returns null, toString throws, so the result
			// becomes "error" and not a null success.
			if (result == null) {
				result = "fail";
			} else {
				basePageInfo = InfoJoyPageParser.parseData(result);
				Logger2.d(basePageInfo.toString());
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
			// "error" and "fail" both deliver null. Any other status delivers basePageInfo. After
			// cancellation the listener is not called.
			if ("error".equals(result)) {
				callback.back(null);
			} else if ("fail".equals(result)) {
				callback.back(null);
			} else {
				callback.back(basePageInfo);
			}
		}
	}

	@Override
	protected void onPostExecute(Object o) {
		deliverResult((String) o);
	}
}
