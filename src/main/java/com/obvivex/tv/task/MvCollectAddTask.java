/*
 * Adds an MV to the signed-in user's favourites on the server and mirrors the addition in the
 * local MVCollectDao store. runTask needs a login token; without one it returns "error" and sends
 * nothing. When a response body arrives it parses it into mvInfo and then records mvId locally.
 * deliverResult reports mvInfo through the ObjectStatusListener, or null on "error" or "fail".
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
 * 
 * MV收藏增加记录
 */
public class MvCollectAddTask  extends BaseTask{
	private Context context;
	private String mvId;
	private ApiResponse mvInfo;
	private ObjectStatusListener callback;
	private MVCollectDao collectDb;

	public MvCollectAddTask(Context context, String mvId, ObjectStatusListener callback) {
		super();
		this.context = context;
		this.mvId = mvId;
		this.callback = callback;
	}
	
	@Override
	protected String runTask(String... params) {
		   String result = null;
			try{
				String token = LoginHelper.getToken(context);
				// A null or empty token skips the request entirely, so neither the server call nor
				// the local write happens.
				if (!TextUtils.isEmpty(token)){
					
					String  url =ApiUrlBuilder.getInstance().getMVCollectAddURL(token,mvId);
					Logger2.d("AsyncMVCollectAdd:" + url);
					result = HttpClientUtil.getConnection(url);
		            if(result == null){
		                result = "fail";
		            }else{
		            	// Parsing comes before the local write: if parsing throws, mvId is not
		            	// added locally and the result is "error".
		            	mvInfo = CommentPageParser.parseData(result);
		            	collectDb = MVCollectDao.getIntance(context);
		            	// The local record is added whenever any body came back; the parsed
		            	// content is not checked first. If this call throws, the listener gets
		            	// null even though a body was received.
		            	collectDb.addMVCollect(mvId);
		            }
				}else{
					Logger2.d("AsyncMVCollectAdd - Token is null !");
					result = "error";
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
	            	 callback.onBack(mvInfo);
	            }
	        }
	    }

	    
	@Override
	protected void onPostExecute(Object result) {
	        deliverResult((String) result);
	    }
}
