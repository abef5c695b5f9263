/*
 * Removes a user's collect or recommend record for a video, both on the server and in the local
 * database, then passes the parsed ApiResponse to an EntityAckListener. runTask needs a non-empty
 * login token. It sends a GET request with the token, video id, source id, behaviour type and user
 * id. A non-null reply is parsed with DelBehaviorParser, and then the matching local row is
 * deleted. deliverResult passes null for "fail" and "error" and the parsed response otherwise.
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.callback.EntityAckListener;
import com.obvivex.tv.common.parse.DelBehaviorParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.database.RecommendDao;
import com.obvivex.tv.database.VideoCollectDao;
import com.obvivex.tv.entities.ApiResponse;

public class AsyncDelBehaviorTask extends BaseTask{
	
	EntityAckListener callback = null;
	private ApiResponse result = null;
	private Context context = null;
	private String sourceId = "";
	private String videoId = "";
	private String behaviorType = "";
	private String userId = "";
	
	private VideoCollectDao collectStore = null;
	private RecommendDao recommendStore = null;
	
	public AsyncDelBehaviorTask(
			final Context context,
			final String sourceId,
			final String videoId,
			final String behaviorType,
			final String userId,
			final EntityAckListener callback) {
		super();
		
		this.context = context;
		this.sourceId = sourceId;
		this.videoId = videoId;
		this.behaviorType = behaviorType;
		this.userId = userId;
		this.callback = callback;
	}
	
	@Override
	protected String runTask(String... args) {
		String resultData = null;
		try {
			String token = LoginHelper.getToken(context);
			if (!TextUtils.isEmpty(token)) {
				String url =  ApiUrlBuilder.getInstance().getDelBehaviorURL(token, videoId, sourceId, behaviorType, userId);
				Logger2.d("AsyncDelBehavioral:" + url);
				resultData = HttpClientUtil.getConnection(url);
				if (resultData == null) {
					resultData = "fail";
				}else{
					result = DelBehaviorParser.parseData(resultData);
					// The local delete runs for any non-null reply, whatever the parsed response
					// says; other behaviour types change only the server. The row key is videoId
					// followed directly by sourceId, so video "12" and source "3" give "123".
					if ("collect".equals(behaviorType)) {
						collectStore = VideoCollectDao.getIntance(context);
						collectStore.delVideoCollect(videoId + sourceId, userId);
					} else if ("recommend".equals(behaviorType)) {
						recommendStore = RecommendDao.getIntance(context);
						recommendStore.deleteRecomendData(videoId + sourceId, userId);
					}
					if(result != null){
						Logger2.d(result.toString());
					}
				}
			} else {
				Logger2.d("AsyncDelBehavioral - Token is null !");
				resultData = "error";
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
			// this.result is the parsed response field; the bare name result here is the status
			// parameter.
			callback.back(this.result);
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
