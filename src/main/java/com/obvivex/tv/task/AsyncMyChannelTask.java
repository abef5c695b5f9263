/*
 * Loads a user's channel page with a POST request and passes the parsed MyChannelPageInfo to a
 * MyChannelPageListener. runTask turns a null reply into "fail" and an exception into "error".
 * Otherwise MyChannelParser parses the raw reply, which also stays as the status. deliverResult
 * passes null for "fail" and "error" and the parsed page otherwise.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.callback.MyChannelPageListener;
import com.obvivex.tv.common.parse.MyChannelParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.MyChannelPageInfo;

public class AsyncMyChannelTask extends BaseTask{
	
	private MyChannelPageListener callback = null;
	private MyChannelPageInfo channelPage = null;
	private Context context = null;
	private String userId = "";
	
	public AsyncMyChannelTask(
			final Context context,
			final String userId,
			final MyChannelPageListener callback) {
		super();
		
		this.context = context;
		this.userId = userId;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... args) {
		String resultData = null;
		try {
			String[] url = ApiUrlBuilder.getInstance().getMyChannelsURL(userId);
			Logger2.d("AsyncMyChannel:" + url[0] + "Params:" + url[1]);
			resultData = HttpClientUtil.postConnection(url[0], url[1]);
			// Logs the whole reply body before the null check, so a null reply is logged as the
			// text null.
			Logger2.d("AsyncMyChannelResult:" + resultData);
			if (resultData == null) {
				resultData = "fail";
			} else {
				channelPage = MyChannelParser.parseData(resultData);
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
			callback.back(channelPage);
		}
	}
	
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
