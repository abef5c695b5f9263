/*
 * Downloads the full channel classification list, parses it, and saves the raw response as
 * "onlive.json". The parsed list goes to the listener on the UI thread. A null GET result becomes
 * "fail" and any exception becomes "error", and deliverResult reports both as null.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.callback.ChannelClassifyListListener;
import com.obvivex.tv.common.parse.ChannelClassifyParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.ChannelClassifyInfo;

import java.util.List;

public class ChannelClassifyTask extends BaseTask {
	
	private Context context;
	private List<ChannelClassifyInfo> classifyList;
	private ChannelClassifyListListener callback;
	
	public ChannelClassifyTask(Context context,ChannelClassifyListListener callback){
		this.context = context;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		String connection = null;
		try {
			String url = ApiUrlBuilder.getInstance().getChannelClassifyURL();
			// connection is still null here, so the request always runs.
			if(connection == null){
				Logger2.debug("AsyncChannelClassify:"+url);
				connection = HttpClientUtil.getConnection(url);
			}
			if (connection == null) {
				connection = "fail";
			} else {
				classifyList = ChannelClassifyParser.parseData(connection);
				// Only a response that parsed without throwing is written, and each successful run
				// overwrites the same file.
				FileUtils.save(context, "onlive.json", connection);
			}
		} catch (Exception e) {
			connection = "error";
		}

		return connection;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String)result);
	}

	protected void deliverResult(String resp) {
		super.onPostExecute(resp);
		// No callback fires after cancellation.
		if(!isCancelled()){
			if ("error".equals(resp)) {
				callback.back(null);
			} else if ("fail".equals(resp)) {
				callback.back(null);
			} else {
				callback.back(classifyList);
			}
		}
	}
}
