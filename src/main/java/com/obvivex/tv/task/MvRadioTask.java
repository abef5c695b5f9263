/*
 * Loads one page of MV radio items for an area, a numeric type and a genre and hands it to an
 * ObjectStatusListener. runTask sends those three values, plus pageNo and pageSize, to
 * getMVRadioURL and parses the body with MusicPageParser into pageInfo. It returns a status
 * string, which deliverResult turns into onBack(pageInfo) or onBack(null).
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
 * MV电台
 */
public class MvRadioTask  extends BaseTask{
	private Context context;
	private String area;
	private int typeId;
	private String genre;
	private int pageNo;
	private int pageSize;
	private ObjectStatusListener callback;
	private VideoBasePageInfo pageInfo;

	public MvRadioTask(Context context, String area,
			int typeId, String genre, int pageNo, int pageSize, ObjectStatusListener callback) {
		super();
		this.context = context;
		this.area = area;
		this.typeId = typeId;
		this.genre = genre;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		   String result = null;
		try{
			ApiUrlBuilder apib=ApiUrlBuilder.getInstance();
			// Arguments follow constructor order without context and callback: area, typeId,
			// genre, pageNo, pageSize.
			String url=apib.getMVRadioURL(area, typeId, genre, pageNo, pageSize);
			Logger2.d("AsyncMVRadio:" + url);
			result = HttpClientUtil.getConnection(url);
            if(result == null){
                result = "fail";
            }else{
                pageInfo = MusicPageParser.parseData(result);
                // Dereferences pageInfo, so a null parse result is caught below and reported as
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
            // A response whose whole body is the text "error" or "fail" also lands in these
            // branches and yields null.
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
