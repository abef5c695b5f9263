/*
 * Turns save requests from BackgroundManager into file downloads, handled on the Looper thread
 * this handler was created on. Each message carries a two-element String array: the source URL at
 * index 0 and the target file name at index 1. The file is written under
 * FileUtils.getFilePath(context). The welcome and home cases store the expected local path in
 * shared preferences before the download starts, so the stored path names the file even while it
 * is still downloading. The topic case stores nothing and hands the full path to its download
 * listener instead.
 */
package com.obvivex.tv.common.utils;

import android.os.Handler;
import android.os.Message;

import com.obvivex.tv.storage.FileUtils;

import java.io.File;

import obvivex.android.common.download.DownloadManager;

/**
 * Handles the save messages of BackgroundManager; MSG_SAVE_WELCOME_IMAGE is the welcome image,
 * MSG_SAVE_BACKGROUND_IMAGE the home background, and MSG_SAVE_TOPIC_BG the topic background.
 */
class BackgroundHandler extends Handler {

	/**
	 * Used to reach the manager's context and its mainHandler/topicHandler fields. One of the
	 * manager's check or download methods must set context before a message is handled.
	 */
	final BackgroundManager owner;

	BackgroundHandler(BackgroundManager owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		String[] urls = null;
		switch (msg.what) {
		case BackgroundManager.MSG_SAVE_WELCOME_IMAGE: // 保存启动页图片
			// A message whose obj is not a String array of at least two elements throws
			// ClassCastException or ArrayIndexOutOfBoundsException here.
			urls = (String[]) msg.obj;
			String loadPath = urls[0];
			String fileName = urls[1];
			String savePath = FileUtils.getFilePath(owner.context) + File.separator + fileName;
			Logger2.d(BackgroundManager.TAG, "MSG_SAVE_WELCOME_IMAGE -- loadPath :" + loadPath);
			Logger2.d(BackgroundManager.TAG, "MSG_SAVE_WELCOME_IMAGE -- savePath :" + savePath);

			ToolUtils.setSharedPreferences(owner.context, "image.welcome.url", savePath);
			// No callback is passed, so nothing is notified when the welcome image finishes.
			DownloadManager.getInstance().downloadFile(loadPath, FileUtils.getFilePath(owner.context), fileName);
			break;

		case BackgroundManager.MSG_SAVE_BACKGROUND_IMAGE: // 保存首页背景图片
			urls = (String[]) msg.obj;
			String bloadPath = urls[0];
			String bfileName = urls[1];
			String bsavePath = FileUtils.getFilePath(owner.context) + File.separator + bfileName;
			Logger2.d(BackgroundManager.TAG, "MSG_SAVE_BACKGROUND_IMAGE -- bloadPath:" + bloadPath);
			Logger2.d(BackgroundManager.TAG, "MSG_SAVE_BACKGROUND_IMAGE -- bsavePath:" + bsavePath);

			ToolUtils.setSharedPreferences(owner.context, "image.background.url", bsavePath);
			// On finish, MainBgDownloadListener posts MSG_UPDATE_MAIN_BG to the manager's
			// mainHandler.
			DownloadManager.getInstance().downloadFile(bloadPath, FileUtils.getFilePath(owner.context), bfileName, new MainBgDownloadListener(this));
			break;

		case BackgroundManager.MSG_SAVE_TOPIC_BG:
			urls = (String[]) msg.obj;
			String subLoadPath = urls[0];
			String subFileName = urls[1];
			String subSavePath = FileUtils.getFilePath(owner.context) + File.separator + subFileName;

			Logger2.d(BackgroundManager.TAG, "MSG_SAVE_TOPIC_BG:" + subSavePath);
			// The full save path travels with the listener, so topicHandler receives it once the
			// file is written.
			DownloadManager.getInstance().downloadFile(subLoadPath, FileUtils.getFilePath(owner.context), subFileName,
					new TopicBgDownloadListener(this, subSavePath));
			break;
		}
	}
}
