/*
 * Runs when BackgroundImageTask returns image info, and decides whether the home background must
 * be downloaded. It derives the save path from the URL's file name. It posts
 * MSG_SAVE_BACKGROUND_IMAGE when no local path was given, when the local path differs from the
 * save path (ignoring case), or when they match but the file is missing. A null result sends
 * nothing.
 */
package com.obvivex.tv.common.utils;

import android.text.TextUtils;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.callback.ObjectStatusListener;
import com.obvivex.tv.entities.BackgroundImageInfo;

import java.io.File;

/**
 * The same decision as WelcomeBgCallback, applied to the home background with
 * MSG_SAVE_BACKGROUND_IMAGE.
 */
class HomeBgCallback implements ObjectStatusListener {

	final BackgroundManager owner;
	private final String localPath;

	HomeBgCallback(BackgroundManager owner, String localPath) {
		this.owner = owner;
		this.localPath = localPath;
	}

	@Override
	public void onBack(Object object) {
		if (object != null) {
			Logger2.d(BackgroundManager.TAG, "checkBgUpdate-onBack() !");
			BackgroundImageInfo info = (BackgroundImageInfo) object;
			String loadPath = info.getBgHome();
			String fileName = StringUtils2.subString(loadPath);
			// Needs owner.context, which checkBgUpdate sets before starting the task.
			String savePath = FileUtils.getFilePath(owner.context) + File.separator + fileName;
			// 获取后本地路径为空或者不同时就更新（MSG_SAVE_BACKGROUND_IMAGE：保存首页背景图片）
			if (!TextUtils.isEmpty(localPath)) {
				// If localPath equals savePath ignoring case and the file exists, nothing is sent
				// and the current image is kept.
				if (TextUtils.isEmpty(localPath) || localPath.equalsIgnoreCase(savePath)) {
					if (!FileUtils.isFileExists(localPath)) {
						Logger2.d(BackgroundManager.TAG, "checkUpdate - send load background file missing msg !");
						owner.handler.obtainMessage(BackgroundManager.MSG_SAVE_BACKGROUND_IMAGE, new String[] { loadPath, fileName }).sendToTarget();
					}
				} else {
					Logger2.d(BackgroundManager.TAG, "checkUpdate - send load background msg !");
					owner.handler.obtainMessage(BackgroundManager.MSG_SAVE_BACKGROUND_IMAGE, new String[] { loadPath, fileName }).sendToTarget();
				}
			} else {
				Logger2.d(BackgroundManager.TAG, "checkUpdate - send load background msg !");
				owner.handler.obtainMessage(BackgroundManager.MSG_SAVE_BACKGROUND_IMAGE, new String[] { loadPath, fileName }).sendToTarget();
			}
		}
	}

}
