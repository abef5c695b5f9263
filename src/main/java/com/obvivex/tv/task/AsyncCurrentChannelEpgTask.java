/*
 * Loads the programme guide for one channel on one date and hands the parsed CurrentChannelEpgInfo
 * to a CurrentChannelEpgListener. runTask sends a GET request built from channelId and date. A
 * null reply becomes "fail" and an exception "error"; a parsed reply leaves the raw reply text as
 * the status. deliverResult passes null for "fail" and "error" and the parsed epgInfo for anything
 * else.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.callback.CurrentChannelEpgListener;
import com.obvivex.tv.common.parse.CurrentChannelEpgParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.CurrentChannelEpgInfo;

public class AsyncCurrentChannelEpgTask extends BaseTask{
	
	private CurrentChannelEpgListener callback = null;
	private CurrentChannelEpgInfo epgInfo = null;
	private Context context = null;
	private String channelId = "";
	private String date = "";
	
	public AsyncCurrentChannelEpgTask(
			final Context context,
			final String channelId,
			final String date,
			final CurrentChannelEpgListener callback) {
		super();
		
		this.context = context;
		this.channelId = channelId;
		this.date = date;
		this.callback = callback;
		
	}

	@Override
	protected String runTask(String... args) {
		String resultData = null;
		try {
			String url = ApiUrlBuilder.getInstance().getCurrentChannelEpgURL(channelId, date);
			Logger2.d("AsyncCurrentChannelEpgURL:" + url);
			resultData = HttpClientUtil.getConnection(url);
			if (resultData == null) {
				resultData = "fail";
			} else {
				epgInfo = CurrentChannelEpgParser.parseData(resultData);
				// A null parse result makes toString throw here; the catch then reports "error",
				// so the listener gets null.
				Logger2.d(epgInfo.toString());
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
			callback.back(epgInfo);
		}
	}
	
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
