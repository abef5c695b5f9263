/*
 * Registers the device with the server in the background and hands the resulting user info to a
 * UserInfoBackListener. runTask posts the device id and parses the reply. When the user info is
 * non-empty, it records login type "0" and saves the object under user.info.ob. If any step
 * throws, it reloads the user info saved there earlier instead. deliverResult gives the callback
 * null for "fail" and "error", and the userInfo field for any other status, including the raw
 * reply or null.
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.callback.UserInfoBackListener;
import com.obvivex.tv.common.parse.UserInfoParser2;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.UserPageInfo;

public class AsyncAutoRegisterTask extends BaseTask {

	private static final String TAG = AsyncAutoRegisterTask.class .getSimpleName();


	private Context context;
	private String deviceId;
	/**
	 * Written by runTask and read later by deliverResult; holds either the parsed reply or the
	 * copy read from user.info.ob.
	 */
	private UserPageInfo.UserInfo userInfo;
    private UserInfoBackListener callback =null;

	public AsyncAutoRegisterTask(Context mContext, String deviceId, UserInfoBackListener callback) {
		super();
		this.context = mContext;
		this.deviceId = deviceId;
        this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {

		// 返回的结果状态
		String resultData = null;

		try {
			// url[0] is the endpoint and url[1] the POST body.
			String[] url = ApiUrlBuilder.getInstance().getAutoRegisterURL(this.deviceId);
			Logger2.d(TAG, "Request url : " + url[0] + "params" + url[1]);
			// 执行的结果
			resultData = HttpClientUtil.postConnection(url[0], url[1]);
			
			if (TextUtils.isEmpty(resultData)) {// 没有加载到数据
				resultData = "fail";
			} else {// 加载到数据
				
				// 解析json文件 --并且返回数据--保存数据
				userInfo = UserInfoParser2.parseData(resultData);
				
				if (userInfo != null && !userInfo.isEmpty()) {
					
					// Save errors are only printed, so the parsed user info is still delivered
					// even if it could not be stored.
					try {
						// 根据登陆使用哪一个方式登陆
						ToolUtils.setSharedPreferences(context,
								"login.type", "0");
						
						FileUtils.saveObject(context, "user.info.ob",
								userInfo);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					Logger2.d(TAG, "Get user info from net and save location succ.");

				} else {// 解析失败就返回解析失败
					Logger2.d(TAG, "Get user info from net error.");
					resultData = "error";
				}
			}

		} catch (Exception e) {// 获取数据失败--尝试从本地获取

			Logger2.d(TAG, "AsyncDeviceLogin exception.");

			try {
				// If this read succeeds, resultData keeps what it held when the exception hit:
				// null, or the raw reply if parsing threw. deliverResult treats that as success
				// and hands over the cached user info.
				userInfo = (UserPageInfo.UserInfo) FileUtils.readObject(context, "user.info.ob");
				Logger2.d(TAG, "Try again load user info.");
			} catch (Exception ex) {// 从本地获取数据失败的时候就返回错误
				Logger2.d(TAG,
						"Try again load user info exception : " + ex.getMessage());
				resultData = "error";
			}
		}

		return resultData;
	}

	protected void deliverResult(String result) {
		// Calls BaseTask's onPostExecute directly, because this class's own override would call
		// deliverResult again.
		super.onPostExecute(result);
		if (isCancelled()) return;
		if ("error".equals(result)) {
			callback.back(null);
		} 
		else if ("fail".equals(result)) {
			callback.back(null);
		} 
		else {
			callback.back(userInfo);
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}

}
