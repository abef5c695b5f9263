/*
 * Sends one user behavior for a resource to the server with the stored login token, parses the
 * reply into an ApiResponse and hands it to an EntityBackListener. runTask returns the raw reply,
 * "fail" when no body came back, or "error" when the token is empty or an exception occurs.
 * deliverResult maps both of those values to a null callback. When the behavior is "collect" and a
 * video id was given, a successful reply also records that video through VideoCollectDao.
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.callback.EntityBackListener;
import com.obvivex.tv.common.parse.BehavioralInfoParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.database.VideoCollectDao;
import com.obvivex.tv.entities.ApiResponse;

public class AddBehaviorTask extends BaseTask {

	/**
	 * Parsed reply; it stays null until a body arrives and goes to the callback only when runTask
	 * returned neither "fail" nor "error".
	 */
	private ApiResponse behaviorResult;
	private Context context;
	private String resourceId;
	private String behaviorType;
	/**
	 * Only the five-argument constructor sets this; when it is null, no local collect record is
	 * written.
	 */
	private String collectVideoId;
	EntityBackListener callback;
	private VideoCollectDao collectDb;

	public AddBehaviorTask(Context context, String resoureId,
			String behaviorType, EntityBackListener callback) {
		this.context = context;
		this.resourceId = resoureId;
		this.behaviorType = behaviorType;
		this.callback = callback;
	}

	public AddBehaviorTask(Context context, String vId, String resoureId,
			String behaviorType, EntityBackListener callback) {
		this.context = context;
		this.resourceId = resoureId;
		this.behaviorType = behaviorType;
		this.callback = callback;
		this.collectVideoId = vId;
	}

	@Override
	protected String runTask(String... params) {
		String reslutStr = null;
		try {
			// An empty or null token skips the request entirely, and the run ends in "error".
			String token = LoginHelper.getToken(context);
			if (!TextUtils.isEmpty(token)) {
				String behaviorURL = ApiUrlBuilder.getInstance()
						.getAddBehavioralURL(resourceId, token, behaviorType);

				String data = null;
				if (data == null) {
					Logger2.debug("AsyncAddBehavior:" + behaviorURL);
					data = HttpClientUtil.getConnection(behaviorURL);
				}

				if (data == null) {
					reslutStr = "fail";
				} else {
					reslutStr = data;
					behaviorResult = BehavioralInfoParser.parseData(data);
					Logger2.debug(behaviorResult.toString());
					if ("collect".equals(behaviorType)&&collectVideoId!=null) {
						collectDb = VideoCollectDao.getIntance(context);
						collectDb.addVideoCollect(collectVideoId);
						// Cleared after the write so that a second runTask call on the same
						// instance does not add the same id again.
						collectVideoId = null;
					}
				}
			} else {
				reslutStr = "error";
				Logger2.debug("AsyncAddBehavior - Token is null !!");
			}
		} catch (Exception e) {
			reslutStr = "error";
			e.printStackTrace();
		}
		return reslutStr;
	}

	protected void deliverResult(String result) {
		super.onPostExecute(result);
		if (!isCancelled()) {
			if ("error".equals(result)) {
				callback.back(null);
			} else if ("fail".equals(result)) {
				callback.back(null);
			} else {
				callback.back(behaviorResult);
			}
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
