/*
 * Downloads the channel category list, parses it into the static ToolUtils.channelColumns, and
 * reports only success or failure through a BooleanBackListener. runTask returns the raw body on
 * success, "fail" for a null body and "error" for an exception; deliverResult turns either of
 * those into false.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.callback.BooleanBackListener;
import com.obvivex.tv.common.parse.ChannelColumnParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.ToolUtils;

public class ChannelCategoryTask extends BaseTask {

	private BooleanBackListener callback;

	public ChannelCategoryTask(Context context,
			BooleanBackListener callback) {
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		String result;
		String getAppIdDetailURL = ApiUrlBuilder.getInstance()
				.getChannelCategory();
		try {
			Logger2.debug("AsyncGetChannerlCategory:" + getAppIdDetailURL);
			String data = HttpClientUtil.getConnection(getAppIdDetailURL);
			if (data == null) {
				result = "fail";
			} else {
				// This is written before the callback fires, so a listener that receives true can
				// read the new columns from ToolUtils.
				ToolUtils.channelColumns = ChannelColumnParser
						.parseData(data);
				result = data;
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = "error";
		}
		return result;
	}

	protected void deliverResult(String result) {
		// The superclass onPostExecute runs first, and nothing is delivered once the task is
		// cancelled.
		super.onPostExecute(result);
		if (!isCancelled()) {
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
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
