/*
 * Fetches an MV ranking list for a list type and an area code, sized by pageSize, and passes it to
 * an ObjectStatusListener. Only the size is sent; no page number is part of the request. runTask
 * parses the body with MusicPageParser into pageInfo. deliverResult sends pageInfo on success, or
 * null when runTask returned "fail" or "error".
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
 * MV排行榜
 */
public class MvRankingTask  extends BaseTask{
	private Context context;
	private String listType;
	private int areaCode;
	private int pageSize;
	private ObjectStatusListener callback;
	private VideoBasePageInfo pageInfo;

	public MvRankingTask(Context context,String listType,
			int areaCode,int pageSize,ObjectStatusListener callback) {
		super();
		this.context = context;
		this.listType=listType;
		this.areaCode=areaCode;
		this.pageSize=pageSize;
		this.callback = callback;
	}
	
	@Override
	protected String runTask(String... params) {
		   String result = null;
		try{
			ApiUrlBuilder apib=ApiUrlBuilder.getInstance();
			// listType goes first as a string, then areaCode and pageSize as ints; none of them is
			// checked here.
			String url=apib.getMVRankingList(listType, areaCode, pageSize);
			Logger2.d("AsyncMVGetRankingList:" + url);
			result = HttpClientUtil.getConnection(url);
            if(result == null){
                result = "fail";
            }else{
                pageInfo = MusicPageParser.parseData(result);
                // A null parse result makes this toString throw, which the catch turns into
                // "error".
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
        if (!isCancelled()) {
            // Both failure markers lead to the same null callback, so the listener cannot tell a
            // missing body from an exception.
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
