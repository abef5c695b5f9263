/*
 * Uploads a crash log report with a POST request: device id, app name, log text, error type, model
 * and OS version. No caller is notified of the outcome. runTask treats a reply of exactly "true"
 * as success, any other reply or null as "fail", and an exception as "error". deliverResult only
 * logs the status, and on success also writes an empty string to the crash_logger shared
 * preference.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.ToolUtils;

public class AsyncCommitLoggerTask extends BaseTask{
	
	private Context context = null;
	
	private String deviceId = "";
	
	private String appName = "";
	
	private String logContent = "";
	
	private String errorType = "";
	
	private String model = "";
	
	private String osVersion = "";
	
	public AsyncCommitLoggerTask(
			final Context context,
			final String deviceId,
			final String appName,
			final String logContent,
			final String errorType,
			final String model,
			final String osVersion) {
		super();
		
		this.context = context;
		this.deviceId = deviceId;
		this.appName = appName;
		this.logContent = logContent;
		this.errorType = errorType;
		this.model = model;
		this.osVersion = osVersion;
	}

	@Override
	protected String runTask(String... args) {
		String resultData = null;
		try {
			String[] url = ApiUrlBuilder.getInstance().getCommitCrashLogURL(context, deviceId, appName, logContent, errorType, model, osVersion);
			Logger2.d("AsyncCommitLogger: " + url[0] + "Params: " + url[1]);
			resultData = HttpClientUtil.postConnection(url[0], url[1]);
			// The null check comes first, so equals is never called on a null reply.
			if (resultData != null && resultData.equals("true")) {
				resultData = "success";
			} else {
				resultData = "fail";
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
			Logger2.d("AsyncCommitLogger: Error! ");
		} 
		else if ("fail".equals(result)) {
			Logger2.d("AsyncCommitLogger: Fail! ");
		} 
		else {
			Logger2.d("AsyncCommitLogger: Succ! ");
			// Runs only on success, so after a failed or erroring upload the crash_logger entry is
			// left untouched here.
			ToolUtils.setAppendSharedPreferences(context, "crash_logger", "");
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}

}
