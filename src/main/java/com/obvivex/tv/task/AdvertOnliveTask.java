/*
 * Fetches the on-demand advert for one drama and channel and hands it to an AdvertOnliveListener.
 * runTask builds the URL, downloads the body and parses it into advertInfo. It returns the body,
 * "fail" when no body came back, or "error" after any exception. onPostExecute passes that string
 * to deliverResult, which calls back with advertInfo or with null.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.callback.AdvertOnliveListener;
import com.obvivex.tv.common.parse.AdvertOnliveParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.AdvertOnliveInfo;

/**
 * 
 * 点播广告
 */
public class AdvertOnliveTask  extends BaseTask{
	private Context context;
	private String dramaId;
	private String channelId;
	private AdvertOnliveListener callback;
	/**
	 * Written by runTask and read by deliverResult; stays null unless a body was received and
	 * parsed.
	 */
	private AdvertOnliveInfo advertInfo;


	public AdvertOnliveTask(Context context,String dramaId,String channelId,AdvertOnliveListener callback) {
		super();
		this.context = context;
		this.callback = callback;
		this.dramaId=dramaId;
		this.channelId=channelId;
	}
	
	@Override
	protected String runTask(String... params) {
		 String result = null;
		 try {
			ApiUrlBuilder apib=ApiUrlBuilder.getInstance();
			String url=apib.getAdvertDramaURL(dramaId,channelId);
			Logger2.d("AsyncAdvertOnlive:" + url);
			Logger2.i("hello", "点播广告的"+url);
			result = HttpClientUtil.getConnection(url);
            if(result == null){
                result = "fail";
            }else{
            	advertInfo = AdvertOnliveParser.parseData(result);
            	// Stamps the request URL on the parsed advert. A null parse result or a null from
            	// getAdDemo throws here, and the catch below turns the result into "error".
            	advertInfo.getAdDemo().setRecommendUrl(url);
            }
		} catch (Exception e) {
            result = "error";
        }
		return result;
	}
	
	protected void deliverResult(String result) {
        super.onPostExecute(result);
        // A cancelled task never calls back, so the listener may get no call at all.
        if (!isCancelled()) {
            if("error".equals(result)){
            	callback.back(null);
            }else if("fail".equals(result)){
            	callback.back(null);
            }else{
            	 callback.back(advertInfo);
            }
        }
    }

	@Override
	protected void onPostExecute(Object result) {
        deliverResult((String) result);
    }
	
}
