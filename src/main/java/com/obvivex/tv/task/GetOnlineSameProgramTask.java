/*
 * Fetches the programme guide page for a programme on a channel and date and delivers it as
 * OnlineEpgPageInfo. runTask builds the URL from channelId, programId and date, requests it and
 * parses the reply into onlineEpgPageInfo. deliverResult then passes that object, or null, to the
 * listener based on the status string.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.common.parse.OnlineEpgParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.OnlineEpgPageInfo;
import com.obvivex.tv.callback.OnlineEpgPageListener;

public class GetOnlineSameProgramTask extends BaseTask {
	private Context context;
	private String channelId;
	private String programId;
	private String date;
	private OnlineEpgPageListener callback =null;
	private OnlineEpgPageInfo onlineEpgPageInfo;
	
	public GetOnlineSameProgramTask(Context context, String channelId, String programId,
			String date,OnlineEpgPageListener callback) {
		this.context = context;
		this.channelId = channelId;
		this.programId = programId;
		this.date = date;
		this.callback = callback;
	}
	

	@Override
	protected String runTask(String... param) {
		String result = null;
		try {
			String url = ApiUrlBuilder.getInstance().getOnlineSameProgram(channelId,programId,date);
			if (result == null) {
				Logger2.d("AsyncGetOnlineSameProgram:" + url);
				result = HttpClientUtil.getConnection(url);
			}
			// A null body is reported as "fail". Otherwise the body stays as the status and is
			// parsed. Nothing is called on the parsed value, so a null from the parser reaches the
			// listener as a null page, not as "error".
			if (result == null) {
				result = "fail";
			} else {
				onlineEpgPageInfo = OnlineEpgParser.parseData(result);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = "error";
		}
		return result;
	}

	protected void deliverResult(String result){
		super.onPostExecute(result);
		if (!isCancelled()) {
			// "error" and "fail" both deliver null. Any other status delivers the page stored by
			// runTask. After cancellation the listener is not called.
			if ("error".equals(result)) {
				callback.back(null);
			} else if ("fail".equals(result)) {
				callback.back(null);
			} else {
				callback.back(onlineEpgPageInfo);
			}
		}
	}

	@Override
	protected void onPostExecute(Object o) {
		deliverResult((String) o);
	}

}
