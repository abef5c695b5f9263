/*
 * Reports that the logged-in user played a video, sending the token, source id and video id in one
 * GET request. It parses the reply into a UserPlayHistory for the listener. With no token, nothing
 * is sent and the result is "error". A null reply gives "fail" and any exception gives "error",
 * and both reach the listener as null.
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.callback.PlayHistoryListener;
import com.obvivex.tv.common.parse.PlayHistoryParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.UserPlayHistory;

public class SavePlayHistoryTask extends BaseTask{
	
	private Context context;
	private String videoId;
	private String sourceId;
	private PlayHistoryListener callback;
	private UserPlayHistory playHistory;
	
	
	/**
	 * The constructor takes sourceId before videoId, and the URL builder is given them as token,
	 * sourceId, videoId.
	 */
	public SavePlayHistoryTask(Context context,String sourceId,String videoId,PlayHistoryListener callback){
		this.context = context;
		this.videoId = videoId;
		this.sourceId = sourceId;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		String connection = null;
		try {

			String token = LoginHelper.getToken(context);
			// An empty or null token skips the request entirely.
			if (!TextUtils.isEmpty(token)) {
				String url = ApiUrlBuilder.getInstance().getUserSaveVideoPlayerHistory(token, sourceId, videoId);
				  Logger2.debug("AsyncUserSavePlayHistory:" + url);
				  connection = HttpClientUtil.getConnection(url);
				  if (connection == null) {
					  connection = "fail";
				  } else {
				    // If the parser throws, the catch below turns the result into "error" and
				    // playHistory stays unset.
				    playHistory = PlayHistoryParser.parseData(connection);
				  }
			} else {
			  Logger2.debug("AsyncUserSavePlayHistory - Token is null !");
			  connection = "error";
			}
		} catch (Exception e) {
			e.printStackTrace();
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
		// Nothing is delivered once the task is cancelled.
		if(!isCancelled()){
			if ("error".equals(resp)) {

				callback.back(null);
			} else if ("fail".equals(resp)) {

				callback.back(null);
			} else {
				callback.back(playHistory);
			}
		}
	}

}
