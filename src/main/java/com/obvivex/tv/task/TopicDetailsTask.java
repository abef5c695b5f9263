/*
 * Loads one topic's detail page, given the topic id, channel, sort order and name, and parses it
 * into a TopicPageInfo. The parsed page is handed to the listener on the UI thread. runTask
 * returns "fail" for a null GET result and "error" when anything throws. deliverResult passes null
 * to the listener for either sentinel.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.callback.EntityInfoBackListener;
import com.obvivex.tv.common.parse.TopicDetailsParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.TopicPageInfo;

public class TopicDetailsTask extends BaseTask {
	
	private Context context;
	private String topicId,channel,sort,name;
	/**
	 * Filled only after a successful parse; read by deliverResult.
	 */
	private TopicPageInfo details;
	private EntityInfoBackListener callback;

	/**
	 * 专题详情
	 * @param context
	 * @param topic_id	专题id
	 * @param channel	分类
	 * @param sort		排序
	 */
	public TopicDetailsTask(Context context,String topic_id,String channel,String sort,String name,EntityInfoBackListener callback){
		
		this.context = context;
		this.name = name;
		this.topicId = topic_id;
		this.channel = channel;
		this.sort = sort;
		this.callback = callback;
	}
	

	@Override
	protected String runTask(String... params) {
		String connection = null;
		try {
			String url = ApiUrlBuilder.getInstance().getTopicDetails(topicId, channel, sort, name);
			// connection is always null at this point, so the request is always made.
			if(connection == null){
				Logger2.debug("AsyncTopicDetails:"+url);
				connection = HttpClientUtil.getConnection(url);
			}
			if (connection == null) {
				connection = "fail";
			} else {
				details = TopicDetailsParser.parseData(connection);
				// If the parser returns null, this call throws and the result becomes "error".
				Logger2.debug(details.toString());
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
		// Cancellation suppresses the callback.
		if(!isCancelled()){
			if ("error".equals(resp)) {
				callback.back(null);
			} else if ("fail".equals(resp)) {
				callback.back(null);
			} else {
				callback.back(details);
			}

		}
	}

}
