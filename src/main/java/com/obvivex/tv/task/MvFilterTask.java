/*
 * Loads one page of MVs matching a category, area, type and sort choice and hands it to an
 * ObjectStatusListener. runTask builds the filter URL, downloads the body and parses it with
 * MusicPageParser into pageInfo. It returns the body, "fail" or "error". deliverResult maps those
 * to onBack(pageInfo) or onBack(null).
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
 * MV筛选
 */
public class MvFilterTask  extends BaseTask{
	private Context context;
	private String categoryId;
	private String areaId;
	private String typeId;
	private String sortId;
	private int pageNo;
	private int pageSize;
	private ObjectStatusListener callback;
	
	private VideoBasePageInfo pageInfo;

	public MvFilterTask(Context context,String categoryId, String areaId,
			String typeId, String sortId,int pageNo,int pageSize, ObjectStatusListener callback) {
		super();
		this.context = context;
		this.categoryId = categoryId;
		this.areaId = areaId;
		this.typeId = typeId;
		this.sortId = sortId;
		this.pageNo=pageNo;
		this.pageSize=pageSize;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		 String result = null;
			try{
				ApiUrlBuilder apib=ApiUrlBuilder.getInstance();
				// The four ids are passed as given, in category, area, type, sort order, followed
				// by page number and size; no id is checked here.
				String url=apib.getMVFilterURL(categoryId,areaId,typeId,sortId,pageNo,pageSize);
				Logger2.d("AsyncMVCategory:" + url);
				// Both the URL and the page number are logged, so a page request can be traced in
				// the log.
				Logger2.d("AsyncMVCategoryPageNo:" + pageNo);
				result = HttpClientUtil.getConnection(url);
	            if(result == null){
	                result = "fail";
	            }else{
	                pageInfo = MusicPageParser.parseData(result);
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
	            	// onBack does not report which page this was, so a caller loading several
	            	// pages must keep track of that itself.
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
