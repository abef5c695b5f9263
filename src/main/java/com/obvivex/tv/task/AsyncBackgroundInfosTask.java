/*
 * Fetches the list of background infos with a GET request and passes it to a
 * BackGroundListListener. runTask turns an empty reply into "fail" and an exception into "error",
 * and otherwise parses the reply into the backgroundInfos field. deliverResult hands that field
 * over for every status, so the listener gets null whenever parsing never completed.
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.callback.BackGroundListListener;
import com.obvivex.tv.common.parse.JsonParseBackGroundInfos;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.entities.BackGroundInfos.BackGroundInfo;

import java.util.List;

public class AsyncBackgroundInfosTask extends BaseTask {
	
	private static final String TAG = AsyncLoadInitJsonTask.class.getSimpleName();
	
	private Context context;
    private BackGroundListListener callback;
    private List<BackGroundInfo> backgroundInfos;
	
	public AsyncBackgroundInfosTask(Context mContext,BackGroundListListener callback) {
		super();
		this.context = mContext;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		
		// 返回的结果状态
		String resultData = null;
		
		try {
			String url = ApiUrlBuilder.getInstance().getBackGroundInfosURL();
			Logger2.d(TAG, "url : " + url);
			resultData = HttpClientUtil.getConnection(url);
			if (TextUtils.isEmpty(resultData)) {// 没有加载到数据
				resultData = "fail";
			} 
			else {// 加载到数据
				
				// 解析json文件
				 backgroundInfos =  JsonParseBackGroundInfos.parseData(resultData);
			}

		} catch (Exception e) {// 获取数据失败
			Logger2.d(TAG, "Load init.json exception.");
			resultData = "error";
		}

		return resultData;
	}

	protected void deliverResult(String result) {
		super.onPostExecute(result);
		if (isCancelled()) return;
		// All three statuses lead to the same call, so a null list is the only failure signal the
		// listener sees.
		if ("error".equals(result)) {
			callback.back(backgroundInfos);
		} 
		else if ("fail".equals(result)) {
			callback.back(backgroundInfos);
		} 
		else {
			callback.back(backgroundInfos);
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String)result);
	}

}
