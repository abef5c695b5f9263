/*
 * Updates the app center's per-app download progress bars, keyed by the app name carried in
 * msg.obj. Message 279 sets a bar to arg2 and copies the value into ToolUtils.mAppProgress.
 * Messages 280 and 281 show a success or error toast, hide and drop the bar, and refresh the
 * adapter.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.ToastUtil;

class AppDownloadHandler extends Handler {
	final ApplicationCenterItemFragment fragment;
	
	AppDownloadHandler(ApplicationCenterItemFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		String name;
		switch (msg.what) {

		case 279:

			name = msg.obj.toString();
			ProgressBar progressBar;

			// Progress for a name with no bar in the fragment's map is dropped, so mAppProgress
			// only gets values for apps that have a bar.
			if (fragment.progressBars.get(name) != null) {
				progressBar = fragment.progressBars.get(name);
				progressBar.setProgress(msg.arg2);

				ToolUtils.mAppProgress.put(name, msg.arg2);
			}
			break;
		case 280:
			ToastUtil.toastLong(fragment.activity, "应用下载成功.");
			// Only the success case clears the saved progress; on 281 the entry stays in
			// mAppProgress.
			if (ToolUtils.mAppProgress.containsKey(msg.obj.toString())) {
				ToolUtils.mAppProgress.remove(msg.obj.toString());
			}
			if (fragment.progressBars.get(msg.obj.toString()) != null) {
				fragment.progressBars.get(msg.obj.toString()).setVisibility(
						View.GONE);
				fragment.progressBars.remove(msg.obj.toString());
			}
			fragment.adapter.notifyDataSetChanged();
			break;
		case 281:
			ToastUtil.toastLong(fragment.activity,"应用下载时出错，请重试.");
			if (fragment.progressBars.get(msg.obj.toString()) != null) {
				fragment.progressBars.get(msg.obj.toString()).setVisibility(
						View.GONE);
				fragment.progressBars.remove(msg.obj.toString());
			}
			fragment.adapter.notifyDataSetChanged();
			break;
		}
	}
}
