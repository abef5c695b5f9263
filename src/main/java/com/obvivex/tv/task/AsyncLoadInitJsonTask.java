/*
 * Downloads the init JSON, applies it through SharedPrefsParser and keeps a copy in the local file
 * INIT.JSON. It then tells a FlagResultListener whether the settings were loaded. If the download,
 * parse or save throws, runTask parses the previously saved INIT.JSON instead. The callback gets
 * true when either path supplied the JSON, and false for "fail" (empty reply) or "error" (no
 * usable local copy).
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.callback.FlagResultListener;
import com.obvivex.tv.common.parse.SharedPrefsParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;

import java.io.IOException;

public class AsyncLoadInitJsonTask extends BaseTask {
	
	private static final String TAG = AsyncLoadInitJsonTask.class.getSimpleName();
	
	private Context context;
	private FlagResultListener callback;
	
	private long startTime;
	private long savedTime;
	private long parsedTime;
	private long connectedTime;
	
	public AsyncLoadInitJsonTask(Context mContext,FlagResultListener callback) {
		super();
		this.context = mContext;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		
		// 返回的结果状态
		String resultData = null;
		
		try {
			
			startTime = System.currentTimeMillis();
			
			String url = ApiUrlBuilder.getInstance().getApiInitJsonURL();
			Logger2.d(TAG, "url : " + url);
			resultData = HttpClientUtil.getConnection(url);
			
			connectedTime = System.currentTimeMillis();
			
			if (TextUtils.isEmpty(resultData)) {// 没有加载到数据
				resultData = "fail";
			} 
			else {// 加载到数据
				
				// 解析json文件
				SharedPrefsParser.parseData(resultData);
				
				parsedTime = System.currentTimeMillis();
				
				FileUtils.save(context, "INIT.JSON", resultData);
				
				savedTime = System.currentTimeMillis();
				
				Logger2.d(TAG, "Get init.json and save to location succ.");

				// Each line is the gap between two timestamps. For example, start 1000, connected
				// 1400, parsed 1450 and saved 1470 ms log 20 (save), 50 (parse) and 400 (network).
				Logger2.d(TAG, "-----------------------time4-time3:------------------------" + (savedTime - parsedTime));
				Logger2.d(TAG, "-----------------------time3-time2:------------------------" + (parsedTime - connectedTime));
				Logger2.d(TAG, "-----------------------time2-time1:------------------------" + (connectedTime - startTime));
				
			}

		} catch (Exception e) {// 获取数据失败--尝试从本地获取
			Logger2.d(TAG, "Load init.json exception.");
			try {
				byte[] byteData = FileUtils.readByte(context, "INIT.JSON");
				// The bytes are decoded with the platform default charset, and the cached JSON
				// becomes the status, which deliverResult treats as success.
				resultData = new String(byteData);
				SharedPrefsParser.parseData(resultData);
				Logger2.d(TAG, "Try again load local init.json.");
			} catch (IOException ex) {// 从本地获取数据失败的时候就返回错误
				Logger2.d(TAG, "Try again load local init.json exception : " + ex.getMessage());
				resultData = "error";
			}
			catch (Exception e2) {
				Logger2.d(TAG, "Try again load local init.json parseData exception : " + e2.getMessage());
				resultData = "error";
			}
		}

		return resultData;
	}

	protected void deliverResult(String result) {
		super.onPostExecute(result);
		if (isCancelled()) return;
		if ("error".equals(result)) {
			callback.back(false);
		} 
		else if ("fail".equals(result)) {
			callback.back(false);
		} 
		else {
			callback.back(true);
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String)result);
	}

}
