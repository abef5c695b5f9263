/*
 * Fetches one page of the MV home listing for a numeric category and passes it to an
 * ObjectStatusListener. runTask builds the URL from categoryId and pageNo only, since no page size
 * is passed, and parses the body into pageInfo. It returns the body, "fail" or "error".
 * deliverResult turns that into onBack(pageInfo) or onBack(null).
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.callback.ObjectStatusListener;
import com.obvivex.tv.common.parse.MusicPageParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;

/**
 * 
 * MV首页
 */
public class MvIndexTask  extends BaseTask{
	private Context context;
	private int categoryId;
	private int pageNo;
	private VideoBasePageInfo pageInfo;
	private ObjectStatusListener callback;

	public MvIndexTask(Context context,int categoryId, int pageNo,ObjectStatusListener callback) {
		super();
		this.context = context;
		this.categoryId = categoryId;
		this.pageNo=pageNo;
		this.callback = callback;
	}
	
	@Override
	protected String runTask(String... params) {
		   String result = null;
		try{
			ApiUrlBuilder apib=ApiUrlBuilder.getInstance();
			String url=apib.getMVIndexURL(categoryId,pageNo);
			Logger2.d("AsyncMVIndex:" + url);
			result = HttpClientUtil.getConnection(url);
            if(result == null){
                result = "fail";
            }else{
                pageInfo = MusicPageParser.parseData(result);
                // toString on a null parse result throws, so a null page becomes "error" rather
                // than a null success.
                Logger2.d(pageInfo.toString());
            }
			
		} catch (Exception e) {
            e.printStackTrace();
            result = "error";
        }
		return result;
	}
	
	protected void deliverResult(String result) {
        super.onPostExecute(result);
        // After cancellation the listener is not called, so callers waiting on onBack must also
        // handle getting no call.
        if (!isCancelled()) {
            if("error".equals(result)){
            	callback.onBack(null);
            }else if("fail".equals(result)){
            	callback.onBack(null);
            }else{
            	 callback.onBack(pageInfo);
            }
        }
    }

	@Override
	protected void onPostExecute(Object result) {
        deliverResult((String) result);
    }
	
}
