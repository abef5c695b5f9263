/*
 * Downloads an APK on the IntentService worker thread and hands it to the system installer.
 * onHandleIntent reads the URL, file name and directory extras. startDownload deletes any earlier
 * copy and passes the job to DownloadManager with an ApplicationDownloadListener, which broadcasts
 * progress and calls installApk2 when the download finishes. progressIntent is created once in
 * onCreate and reused, so every broadcast carries LOADING_PROGRESS_ACTION and the extras of the
 * latest update.
 */
package com.obvivex.tv.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.StringUtils2;
import obvivex.android.common.download.DownloadManager;

import java.io.File;
import java.io.IOException;

/**
 * <p>
 * <b>Title:</b> ApplicationDownloadService.java 程序下载服务
 * </p>
 * <p>
 * <b>Description:</b> ApplicationDownloadService.java 程序下载服务
 * </p>
 */
public class ApplicationDownloadService extends IntentService {
	static final String TAG = ApplicationDownloadService.class.getSimpleName();
	Intent progressIntent;

	public static final String LOADING_PROGRESS = "loadingProgress";
	public static final String LOADING_PROGRESS_ACTION = "com.service.application_download_service.action";

	public ApplicationDownloadService() {
		super("ApplicationDownloadService");
	}

	final void installApk2(String path, String file) {
		Logger2.d(TAG, "installApk() : " + file);
		File installFile = new File(path, file);
		if (installFile.exists() == false) {
			return;
		}
		Logger2.d("File is exits and File save name:"
				+ installFile.getAbsolutePath());
		// When ImageLoaderHelper.checkSDCard() is false, the file is given mode 644, which lets
		// processes other than this app, such as the package installer, read it.
		if (!ImageLoaderHelper.checkSDCard()) {
			try {
				String[] command = { "chmod", "644",
						installFile.getAbsolutePath() };
				Runtime runtime = Runtime.getRuntime();
				runtime.exec(command);
			} catch (IOException i) {
				i.printStackTrace();
			}
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(
				Uri.parse("file://" + installFile.getAbsolutePath()),
				"application/vnd.android.package-archive");
		// A Service is not an activity, so starting an activity from it needs
		// FLAG_ACTIVITY_NEW_TASK.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (intent != null) {
			startActivity(intent);
		}
	}

	private void startDownload(String path, String filename, String savepath) {
		// The existing file name is derived with StringUtils2.subString, the same transform the
		// listener uses to find the file to install.
		if (FileUtils.isFileExists(savepath + File.separator
				+ StringUtils2.subString(filename))) {
			File file = new File(savepath, StringUtils2.subString(filename));
			file.delete();
		}
		DownloadManager.getInstance().downloadFile(path, savepath, filename,
				new ApplicationDownloadListener(this, filename, savepath));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		progressIntent = new Intent();
		progressIntent.setAction(LOADING_PROGRESS_ACTION);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		startDownload(intent.getStringExtra("downloadURL")// url
				, intent.getStringExtra("savePath")// filename
				, intent.getStringExtra("filePath"));// savePath

	}
}
