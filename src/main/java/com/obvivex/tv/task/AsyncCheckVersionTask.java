/*
 * Asks the server about a newer app version for the given app id and reports back through
 * VersionCompleteListener.onComplete. runTask sends a GET request and parses the reply with
 * VersionInfoParser.domParseData. It returns "success", "fail" for a null reply, or "error" on any
 * exception. deliverResult maps success to onComplete(true, versionInfo) and the other two
 * statuses to onComplete(false, null).
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.callback.VersionCompleteListener;
import com.obvivex.tv.common.parse.VersionInfoParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VersionInfo;

public class AsyncCheckVersionTask extends BaseTask{
	
	private VersionCompleteListener callback = null;
	
	private VersionInfo versionInfo = null;
	
	private Context context = null;
	
	private int appId = 0;
	
	public AsyncCheckVersionTask(
			final Context context,
			final int appId,
			final VersionCompleteListener callback) {
		super();
		
		this.context = context;
		this.appId = appId;
		this.callback = callback;
	}


	@Override
	protected String runTask(String... args) {
		String resultData = null;
		try {
			String url = ApiUrlBuilder.getInstance().getCheckUpdateURL(appId);
			Logger2.d("AsyncCheckVersion:" + url);
			resultData = HttpClientUtil.getConnection(url);
			// Only null counts as no reply; an empty string goes on to the parser, and if the
			// parser throws, the catch reports "error".
			if (resultData == null) {
				resultData = "fail";
			} else {
				versionInfo = VersionInfoParser.domParseData(resultData);
				resultData = "success";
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
			callback.onComplete(false, null);
		} 
		else if ("fail".equals(result)) {
			callback.onComplete(false, null);
		} 
		else {
			callback.onComplete(true, versionInfo);
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
