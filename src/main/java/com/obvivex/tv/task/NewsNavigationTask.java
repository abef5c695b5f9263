/*
 * Loads the news client navigation for a channel and page and stores it in the static
 * ToolUtils.newsHomeInfo rather than in the task. runTask fills that field from
 * NewsNavigationParser and returns a status string. deliverResult passes the field's current value
 * to the ObjectStatusListener on success, or null on "fail" or "error".
 */
package com.obvivex.tv.task;

import com.obvivex.tv.callback.ObjectStatusListener;
import com.obvivex.tv.common.parse.NewsNavigationParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;

/**
 * 
 * 新闻-客户端导航
 */
public class NewsNavigationTask  extends BaseTask{
	private int channelId;
	private int pageNo;
	private VideoBasePageInfo pageInfo;
	private ObjectStatusListener callback;

	public NewsNavigationTask( int channelId,int pageNo, ObjectStatusListener callback) {
		super();
		this.channelId=channelId;
		this.pageNo=pageNo;
		this.callback = callback;
	}
	
	@Override
	protected String runTask(String... params) {
		 String result = null;
	       try {
				ApiUrlBuilder apib=ApiUrlBuilder.getInstance();
				String url=apib.getNewsNavigationURL(channelId,pageNo);
				Logger2.d("AsyncNewsNavigation:" + url);
				result = HttpClientUtil.getConnection(url);
	            if(result == null){
	                result = "fail";
	            }else{
	            	// Writing the shared static field means the data outlives the task and is
	            	// visible to other code; on the fail and error paths the previous value is
	            	// left in place.
	            	ToolUtils.newsHomeInfo = NewsNavigationParser.parseNewsNavigationData(result);
	            }
			} catch (Exception e) {
	            e.printStackTrace();
	            result = "error";
	        }
		return result;
	}
	
	protected void deliverResult(String result) {
        super.onPostExecute(result);
        if (!isCancelled()) {
            if("error".equals(result)){
            	callback.onBack(null);
            }else if("fail".equals(result)){
            	callback.onBack(null);
            }else{
            	 // Reads the static field at delivery time, so it holds this task's parse unless
            	 // other code assigned the field after runTask did.
            	 callback.onBack(ToolUtils.newsHomeInfo);
            }
        }
    }

	@Override
	protected void onPostExecute(Object result) {
        deliverResult((String) result);
    }
}
