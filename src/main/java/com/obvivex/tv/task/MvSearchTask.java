/*
 * Runs either an MV keyword search or a premiere listing, chosen by isPremiere, and reports the
 * resulting page to a VideoBasePageReplyListener. It takes no Context. Both modes parse their page
 * with MusicPageParser into pageInfo. deliverResult calls back with pageInfo, or with null when
 * runTask returned "fail" or "error".
 */
package com.obvivex.tv.task;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.common.parse.MusicPageParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;

/**
 * MV搜索
 */
public class MvSearchTask  extends BaseTask{
	private int pageNo;
	private boolean isPremiere;
	private int pageSize;
	private int typeId;
	private String keyword;
	private VideoBasePageReplyListener callback;
	private VideoBasePageInfo pageInfo;

	public MvSearchTask(boolean isPremiere,int pageNo,int pageSize,int typeId,String keyword,VideoBasePageReplyListener callback) {
		super();
		this.pageNo = pageNo;
		this.pageSize=pageSize;
		this.typeId=typeId;
		this.callback = callback;
		this.keyword=keyword;
		this.isPremiere=isPremiere;
	}
	
	@Override
	protected String runTask(String... params) {
		   String result = null;
		try{
			ApiUrlBuilder apib=ApiUrlBuilder.getInstance();
			String url="";
			// In premiere mode typeId and keyword are ignored; only pageNo and pageSize reach the
			// URL, and the other two arguments are fixed values.
			if(isPremiere){
				url = ApiUrlBuilder.getInstance().getPremiereURL("", "全部",pageNo,pageSize);

			}else{
				url=apib.getMVSearchURL(pageNo,pageSize,typeId,keyword);
			}
			Logger2.d("AsyncMVSearch:" + url);
			// Both modes share the request and parse steps below, so the premiere response must
			// have the same page format as search results.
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
            	// back(null) is the only failure signal; it is sent for "error" and for "fail"
            	// alike.
            	callback.back(null);
            }else if("fail".equals(result)){
            	callback.back(null);
            }else{
            	 callback.back(pageInfo);
            }
        }
    }

	@Override
	protected void onPostExecute(Object result) {
        deliverResult((String) result);
    }

}
