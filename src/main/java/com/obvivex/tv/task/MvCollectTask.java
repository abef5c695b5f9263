/*
 * Fetches the signed-in user's MV favourites in one of two modes fixed by the constructor: one
 * page, given by pageNo and pageSize, or the whole collection. runTask picks both the URL and the
 * parser by collectAll, with VideoCollectParser for the full list and MusicPageParser for a page.
 * Without a token it returns "error" and sends nothing. deliverResult reports pageInfo, or null
 * for "error" or "fail", to the ObjectStatusListener.
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.callback.ObjectStatusListener;
import com.obvivex.tv.common.parse.MusicPageParser;
import com.obvivex.tv.common.parse.VideoCollectParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;

/**
 * 
 * MV收藏记录
 */
public class MvCollectTask  extends BaseTask{
	private Context context;
	private int pageNo;
	private int pageSize;
	/**
	 * True only through the two-argument constructor; the paged constructor sets it false. In full
	 * mode pageNo and pageSize stay 0 and are not used.
	 */
	private boolean collectAll=false;
	private ObjectStatusListener callback;
	private VideoBasePageInfo pageInfo;

	public MvCollectTask(Context context, int pageNo,int pageSize,ObjectStatusListener callback) {
		super();
		this.context = context;
		this.pageNo = pageNo;
		this.pageSize=pageSize;
		this.callback = callback;
		this.collectAll = false;
	}
	
	public MvCollectTask(Context context,ObjectStatusListener callback) {
		super();
		this.context = context;
		this.callback = callback;
		this.collectAll = true;
	}

	@Override
	protected String runTask(String... params) {
		String result = null;
		try{
			String token = LoginHelper.getToken(context);
			if (!TextUtils.isEmpty(token)){
				String url = "";
				// Example: new MvCollectTask(ctx, 1, 20, cb) requests page 1 with 20 items, while
				// new MvCollectTask(ctx, cb) requests the whole collection.
				if(collectAll){
					url = ApiUrlBuilder.getInstance().getMVCollectAllURL(token);
				}else{
					url=ApiUrlBuilder.getInstance().getMVCollectURL(token,pageNo,pageSize);
				}
				// Only a fixed message is logged here, not the URL, which carries the token.
				Logger2.d("AsyncMVCollect: requesting collection");
				result = HttpClientUtil.getConnection(url);
				 //收藏记录Parser
	            if(result == null){
	                result = "fail";
	            }else{
	            	// Must follow the same collectAll branch as the URL choice above, since each
	            	// endpoint's body is read by its own parser.
	            	if(collectAll){
	            		pageInfo = VideoCollectParser.parseData(result);
	            	}else{
	            		pageInfo = MusicPageParser.parseData(result);
	            	}
	            	
	            }
			}else{
				Logger2.d("AsyncMVCollect - Token is null !");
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
            	 callback.onBack(pageInfo);
            }
        }
    }

    
	@Override
	protected void onPostExecute(Object result) {
        deliverResult((String) result);
    }
	
}
