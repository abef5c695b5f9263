/*
 * Bound service that lets clients start downloads. onBind returns a DownBinder, through which a
 * client gets this instance and calls downFile. downFile passes the URL, directory, file name and
 * callback straight to DownloadManager. onStartCommand returns START_STICKY, so the system
 * recreates the service after killing it.
 */
package com.obvivex.tv.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.obvivex.tv.common.utils.Logger2;
import obvivex.android.common.download.DownloadCallback;
import obvivex.android.common.download.DownloadManager;

/**
 * <p>
 * <b>Title:</b> DownService.java
 * </p>
 * <p>
 * <b>Description:</b> DownService.java App 下载服务
 * </p>
 */

public class DownService extends Service {
	private static final String TAG = DownService.class.getSimpleName();

	/** 提供与界面交互接口 **/
	private IBinder binder = new DownBinder(this);

	@Override
	public IBinder onBind(Intent arg0) {
		return binder;
	}

	@Override
	public void onCreate() {
		Logger2.d(TAG, "onCreate");
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		Logger2.d(TAG, "onStartCommand");
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Logger2.d(TAG, "onStart");
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger2.d(TAG, "onStartCommand");
		return START_STICKY;
	}

	/**
	 * 下载文件的路径 downPath 保存的本地路径 savePath
	 */

	public void downFile(String downPath, String savePath, String File_Name,
			DownloadCallback downloadLitener) {
		Logger2.d(TAG, "DownPath" + downPath + "savePath : " + savePath
				+ "fileName" + File_Name);
		// Progress and result reach the caller only through the given callback; the service keeps
		// no record of the download.
		DownloadManager.getInstance().downloadFile(downPath, savePath,
				File_Name, downloadLitener);
	}
}
