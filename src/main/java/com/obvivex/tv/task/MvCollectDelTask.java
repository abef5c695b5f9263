/*
 * Removes an MV, identified by video id and source id, from the signed-in user's favourites on the
 * server and from the local MVCollectDao store. runTask returns "error" without a request when no
 * token is stored. Otherwise it fetches the delete URL, parses the body into mvInfo and then
 * deletes the matching local record. deliverResult hands mvInfo to the ObjectStatusListener, or
 * null on "error" or "fail".
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.callback.ObjectStatusListener;
import com.obvivex.tv.common.parse.CommentPageParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.database.MVCollectDao;
import com.obvivex.tv.entities.ApiResponse;

/**
 * MV收藏删除记录
 */
public class MvCollectDelTask  extends BaseTask{
	private Context context;
	private String videoId;
	private String sourceId;
	private ApiResponse mvInfo;
	private ObjectStatusListener callback;
	private MVCollectDao collectDb;

	public MvCollectDelTask(Context context, String videoId,String sourceId,ObjectStatusListener callback) {
		super();
		this.context = context;
		this.videoId = videoId;
		this.sourceId = sourceId;
		this.callback = callback;
	}
	
	@Override
	protected String runTask(String... params) {
		   String result = null;
			try{
				String token = LoginHelper.getToken(context);
				// No token means no request and no local deletion; the caller only sees a null
				// callback.
				if (!TextUtils.isEmpty(token)){
					
					String url=ApiUrlBuilder.getInstance().getMVCollectDelURL(token,this.videoId,sourceId);
					Logger2.d("AsyncMVCollectDel:" + url);
					result = HttpClientUtil.getConnection(url);
		            if(result == null){
		                result = "fail";
		            }else{
		            	// Parse first, then delete locally: a parse exception leaves the local
		            	// record in place and yields "error".
		            	mvInfo = CommentPageParser.parseData(result);
		            	collectDb = MVCollectDao.getIntance(context);
		            	// The local row is matched by both ids together and removed only once a
		            	// non-null body has arrived, whatever that body says.
		            	collectDb.delMVCollect(videoId,sourceId);
		            }
				}else{
					Logger2.d("AsyncMVCollectDel - Token is null !");
					result = "error";
				}
				
			} catch (Exception e) {
	            e.printStackTrace();
	            result = "error";
	        }
		return result;
	}
	protected void deliverResult(String result) {
        // Inside deliverResult the base handler is called before the cancel check, so it runs
        // whether or not the task was cancelled.
        super.onPostExecute(result);
        if (!isCancelled()) {
        	if("error".equals(result)){
            	callback.onBack(null);
            }else if("fail".equals(result)){
            	callback.onBack(null);
            }else{
            	 callback.onBack(mvInfo);
            }
        }
    }

	@Override
	protected void onPostExecute(Object result) {
        deliverResult((String) result);
    }
}
