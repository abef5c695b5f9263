/*
 * Fetches the hot online programme guide for a channel and date and publishes it through the
 * static ToolUtils.homeOnlineInfo. It does not pass it to the listener. runTask requests the URL
 * and stores the parsed result in that shared static field. deliverResult reports only a boolean,
 * so readers must fetch the data from ToolUtils after a true callback.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.common.parse.OnlineInfoParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.callback.FlagBackListener;

public class HotOnlineTask extends BaseTask {

	private Context context;
	private String channelId;
	private String date;

	public HotOnlineTask(Context context, String channelId, String date, FlagBackListener callback) {
		this.context = context;
		this.channelId = channelId;
		this.date = date;
		this.callback = callback;
	}

	private FlagBackListener callback;

	@Override
	protected String runTask(String... param) {
		String result = null;
		try {
			String url = ApiUrlBuilder.getInstance().getHotOnlineEpg(channelId,date);
			if (result == null) {
				Logger2.d("AsyncGetOnline:" + url);
				// The full URL and the whole response body are both logged, under two tags.
				Logger2.d("HomeOnlineFragment","URL : "+url);
				result = HttpClientUtil.getConnection(url);
				Logger2.d("HomeOnlineFragment", "Result : "+result);
			}
			if (result == null) {
				result = "fail";
			} else {
				// This overwrites the shared field on every successful run. If the request fails,
				// the field is left unchanged, so it can still hold data from an earlier run.
				ToolUtils.homeOnlineInfo = OnlineInfoParser.parseData(result);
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
			// Both "error" and "fail" report false. Any other status reports true, meaning
			// homeOnlineInfo was just written.
			if ("error".equals(result)) {
				callback.back(false);
			} else if ("fail".equals(result)) {
				callback.back(false);
			} else {
				callback.back(true);
			}
		}
	}

	@Override
	protected void onPostExecute(Object o) {
		deliverResult((String) o);
	}
}
