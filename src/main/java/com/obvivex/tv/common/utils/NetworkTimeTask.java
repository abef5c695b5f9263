/*
 * Fetches a web server's Date header on a task run through BaseTask and hands the result to a
 * LongBackListener. runTask records the network time in networkDate and reports "true" or "false".
 * onPostExecute passes that string to applyNetworkTime, which updates the shared
 * ToolUtils.curTimeTemp and calls the listener with a time in milliseconds.
 */
package com.obvivex.tv.common.utils;

import com.obvivex.tv.callback.LongBackListener;
import com.obvivex.tv.task.BaseTask;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.TimeZone;

class NetworkTimeTask extends BaseTask {
	private final LongBackListener callback;
	long networkDate;

	NetworkTimeTask(LongBackListener lis) {
		callback = lis;
	}

	@Override
	protected String runTask(String... params) {
		String result = "false";

		try {
			// The default time zone is set for the whole process, not only for this request, so
			// every later default-zone date format uses GMT+8.
			TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));// 设置时区
			URL url = new URL("http://www.baidu.com");// 取得资源对象
			URLConnection uc = url.openConnection();// 生成连接对象
			uc.connect(); // 发出连接
			networkDate = uc.getDate();

			long curTime = System.currentTimeMillis();

			// The reported time is at least the device clock. If the server sends no Date header,
			// getDate returns 0 and is replaced with currentTimeMillis.
			if (networkDate < curTime) {
				networkDate = curTime;
			}

			result = "true";
		} catch (IOException e) {

			e.printStackTrace();
			result = "false";
		}

		return result;

	}

	@Override
	protected void onPostExecute(Object result) {

		applyNetworkTime((String) result);
	}

	protected void applyNetworkTime(String result) {
		super.onPostExecute(result);
		if ("true".equals(result)) {
			// curTimeTemp only moves forward. A network time older than the stored value leaves it
			// unchanged, but the listener still receives networkDate.
			if (networkDate > ToolUtils.curTimeTemp) {
				ToolUtils.curTimeTemp = networkDate;
			}
			callback.back(networkDate);

		} else if ("false".equals(result)) {
			callback.back(System.currentTimeMillis());
		}
	}
}
