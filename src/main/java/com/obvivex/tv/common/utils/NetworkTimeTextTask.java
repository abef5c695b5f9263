/*
 * Fetches a web server's Date header on a task run through BaseTask and writes it into a TextView
 * as text formatted with Constants.FORMAT_TIME. Unlike NetworkTimeTask, it does not clamp the time
 * to the device clock. On failure it leaves the view untouched, so whatever text the view already
 * had stays.
 */
package com.obvivex.tv.common.utils;

import android.widget.TextView;

import com.obvivex.tv.task.BaseTask;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.TimeZone;

class NetworkTimeTextTask extends BaseTask {
	private final TextView targetView;
	long networkDate;

	NetworkTimeTextTask(TextView target) {
		targetView = target;
	}

	@Override
	protected String runTask(String... params) {
		String result = "false";

		try {
			// 设置时区
			TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
			URL url = new URL("http://www.baidu.com");// 取得资源对象
			URLConnection uc = url.openConnection();// 生成连接对象
			uc.connect(); // 发出连接
			// getDate returns 0 when the header is missing. The view would then show the epoch,
			// and curTimeTemp is not raised.
			networkDate = uc.getDate();
			result = "true";
		} catch (IOException e) {
			e.printStackTrace();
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
			if (networkDate > ToolUtils.curTimeTemp) {
				ToolUtils.curTimeTemp = networkDate;
			}
			targetView.setText(Constants.FORMAT_TIME.format(new Date(networkDate)));
		}
	}

}
