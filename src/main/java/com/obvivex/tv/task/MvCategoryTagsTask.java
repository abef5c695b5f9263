/*
 * Downloads the list of MV category tags and passes it to an ObjectStatusListener. runTask fetches
 * the tags URL, which takes no parameters, and parses the body into the tags list. It returns the
 * body, "fail" for no body or "error" after any exception. onPostExecute forwards that string to
 * deliverResult, which calls onBack with tags on success and with null otherwise.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.callback.ObjectStatusListener;
import com.obvivex.tv.common.parse.MVCategoryParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.MVCategoryInfo;

import java.util.List;

/**
 * 
 * MV分类标签
 */
public class MvCategoryTagsTask  extends BaseTask{
	private Context context;
	private List<MVCategoryInfo> tags;
	private ObjectStatusListener callback;


	public MvCategoryTagsTask(Context context, ObjectStatusListener callback) {
		super();
		this.context = context;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		   String result = null;
			try{
				ApiUrlBuilder apib=ApiUrlBuilder.getInstance();
				String url=apib.getMVCategoryTagsURL();
				Logger2.d("AsyncMVCategoryTags:" + url);
				result = HttpClientUtil.getConnection(url);
	            if(result == null){
	                result = "fail";
	            }else{
	                // tags is set only here, so on the fail and error paths it stays null.
	                tags = MVCategoryParser.parseData(result);
	            }
				
			} catch (Exception e) {
	            e.printStackTrace();
	            result = "error";
	        }
		return result;
	}
	protected void deliverResult(String result) {
	        super.onPostExecute(result);
	        // Skipped entirely when cancelled: no onBack call happens then.
	        if (!isCancelled()) {
	            if("error".equals(result)){
	            	callback.onBack(null);
	            }else if("fail".equals(result)){
	            	callback.onBack(null);
	            }else{
	            	 callback.onBack(tags);
	            }
	        }
	    }
	@Override
	protected void onPostExecute(Object result) {
	        deliverResult((String) result);
	    }
}
