/*
 * Downloads the child channel list for one classify type, parses it, and saves the raw response to
 * a file named after that type. The parsed list reaches the listener on the UI thread. If the GET
 * returns null, runTask returns "fail"; if parsing or saving throws, it returns "error".
 * deliverResult turns both sentinels into a null callback.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.callback.ChildChannelListListener;
import com.obvivex.tv.common.parse.ChildChannelParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo;

import java.util.List;

public class ChannelClassifyListTask extends BaseTask {
	private Context context;
	private String classifyType;
	/**
	 * Set only when parsing succeeds; read later by deliverResult.
	 */
	private List<ChannelClassifyEpgInfo.ChildChannel> childChannels;
	private ChildChannelListListener callback;

	public ChannelClassifyListTask(Context context, String classifyType, ChildChannelListListener callback) {
		this.context = context;
		this.classifyType = classifyType;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		String connection = null;
		try {
			String url = ApiUrlBuilder.getInstance().getChannelClassifyListByTypeURL(classifyType);
			Logger2.debug("AsyncChannelClassifyURL:" + url);
			connection = HttpClientUtil.getConnection(url);
			if (connection == null) {
				connection = "fail";
			} else {
				childChannels = ChildChannelParser.parseData(connection);
				// Runs after parsing, so a response the parser rejects is never written to the
				// cache file. The file is keyed by classifyType, so each type keeps its own copy.
				FileUtils.save(context, classifyType, connection);
			}
		} catch (Exception e) {
			connection = "error";
		}

		return connection;
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}

	protected void deliverResult(String resp) {
		super.onPostExecute(resp);
		// A cancelled task calls no listener method.
		if (!isCancelled()) {
			if ("error".equals(resp)) {
				callback.back(null);
			} else if ("fail".equals(resp)) {
				callback.back(null);
			} else {
				callback.back(childChannels);
			}
		}
	}

}
