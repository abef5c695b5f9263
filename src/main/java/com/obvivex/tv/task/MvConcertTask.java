/*
 * Loads one page of concert MVs for a category and reports it, with its page number, to an
 * ObjectIndexListener. The request is narrowed by area, year, genre, sort, letter, status,
 * language and type filters. runTask passes all of them to getMVConcertURL, parses the body with
 * MusicPageParser into pageInfo and returns a status string. deliverResult calls onBack with
 * pageInfo or null, each time adding pageNo.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.callback.ObjectIndexListener;
import com.obvivex.tv.common.parse.MusicPageParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;

/**
 * MV演唱会
 */
public class MvConcertTask  extends BaseTask{
	private Context context;
	private VideoBasePageInfo pageInfo;
	private String categoryId;
	private int pageNo;
	private int pageSize;
	private String filterArea;
	private String filterYear;
	private String filterGenre;
	private String filterSort;
	private String filterLetter;
	private String filterStatus;
	private String filterLang;
	private String filterType;
	/**
	 * Receives the page number with every result, so a caller that starts several pages can match
	 * each reply to its request.
	 */
	private ObjectIndexListener callback;

    public MvConcertTask(Context context, String categoryId,  int pageNo,int pageSize,String filterArea, String filterYear,
			String filterGenre, String filterSort, String filterLetter,
			String filterStatus, String filterLang,
			String filterType, ObjectIndexListener callback) {
		super();
		this.context = context;
		this.categoryId = categoryId;
		this.pageNo=pageNo;
		this.pageSize=pageSize;
		this.filterArea = filterArea;
		this.filterYear = filterYear;
		this.filterGenre = filterGenre;
		this.filterSort = filterSort;
		this.filterLetter = filterLetter;
		this.filterStatus = filterStatus;
		this.filterLang = filterLang;
		this.filterType = filterType;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		   String result = null;
	       try {
				ApiUrlBuilder apib=ApiUrlBuilder.getInstance();
				// The argument order differs from the constructor: pageNo and pageSize come after
				// filterStatus, and filterLang and filterType go last. Keep this order in step
				// with getMVConcertURL.
				String url=apib.getMVConcertURL(categoryId,filterArea,filterYear,filterGenre,filterSort,filterLetter,filterStatus,pageNo,pageSize, filterLang, filterType);
				Logger2.d("AsyncMVConcert:" + url);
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
            	// Failures still carry pageNo; for example a failed page 3 reports onBack(null,
            	// 3), so the caller can tell which page failed.
            	callback.onBack(null,pageNo);
            }else if("fail".equals(result)){
            	callback.onBack(null,pageNo);
            }else{
            	 callback.onBack(pageInfo,pageNo);
            }
        }
    }

	@Override
	protected void onPostExecute(Object result) {
        deliverResult((String) result);
    }
	
}
