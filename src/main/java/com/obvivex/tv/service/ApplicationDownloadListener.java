/*
 * Reports the outcome of one download back through its ApplicationDownloadService. Progress,
 * completion and failure are broadcast on the service's shared progressIntent, with the "savePath"
 * extra set to the file name. Completion also launches the APK installer. Both completion and
 * failure drop the name from ToolUtils.mAppProgress.
 */
package com.obvivex.tv.service;

import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.StringUtils2;
import obvivex.android.common.download.DownloadCallback;

class ApplicationDownloadListener implements DownloadCallback {

	int lastProgress;
	final ApplicationDownloadService service;
	private final String saveDir;
	private final String filePath;

	ApplicationDownloadListener(ApplicationDownloadService service,
			String filePath, String saveDir) {
		this.service = service;
		this.filePath = filePath;
		this.saveDir = saveDir;
		lastProgress = 0;
	}

	@Override
	public void onFailed(boolean isLoaded, String errorMsg) {
		if (ToolUtils.mAppProgress.get(filePath) != null) {
			ToolUtils.mAppProgress.remove(filePath);
		}
		// A failure broadcasts -1 only when isLoaded is true; otherwise the map entry is removed
		// without any broadcast.
		if (isLoaded) {
			Logger2.d(
					ApplicationDownloadService.TAG,
					"onFailed() ");
			service.progressIntent.putExtra(
					ApplicationDownloadService.LOADING_PROGRESS, -1);
			service.progressIntent.putExtra("savePath", filePath);
			service.sendBroadcast(service.progressIntent);

		}
	}

	@Override
	public void onFinish() {
		Logger2.d(ApplicationDownloadService.TAG,
				"onFinish()");
		if (ToolUtils.mAppProgress.containsKey(filePath)) {
			ToolUtils.mAppProgress.remove(filePath);
		}
		service.progressIntent.putExtra(
				ApplicationDownloadService.LOADING_PROGRESS, 100);
		service.progressIntent.putExtra("savePath", filePath);
		service.sendBroadcast(service.progressIntent);
		service.installApk2(saveDir, StringUtils2.subString(filePath));
	}

	@Override
	public void onProgress(int progress) {
		Logger2.d(ApplicationDownloadService.TAG,
				"onProgress() : " + progress);
		// Broadcasts are throttled. Starting from 0, progress 11 is sent and lastProgress becomes
		// 11, 21 is skipped because the gap is only 10, and 22 is sent. 100 is never sent here
		// because onFinish sends it.
		if (progress - lastProgress > 10 && progress != 100) {
			service.progressIntent.putExtra(
					ApplicationDownloadService.LOADING_PROGRESS, progress);
			service.progressIntent.putExtra("savePath", filePath);
			service.sendBroadcast(service.progressIntent);
			lastProgress = progress;
		}
	}
}
