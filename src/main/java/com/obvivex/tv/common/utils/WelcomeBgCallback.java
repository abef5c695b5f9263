/*
 * Applies the same download decision as HomeBgCallback to the welcome image, using
 * MSG_SAVE_WELCOME_IMAGE. It then reports the display time to the caller's listener. The listener
 * is called right after the save message is posted, not after the download finishes. A null result
 * calls neither.
 */
package com.obvivex.tv.common.utils;

import android.text.TextUtils;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.callback.ObjectStatusListener;
import com.obvivex.tv.entities.BackgroundImageInfo;

import java.io.File;

class WelcomeBgCallback implements ObjectStatusListener {

	final BackgroundManager owner;
	private final String localPath;
	private final ObjectStatusListener callback;

	WelcomeBgCallback(BackgroundManager owner, String localPath, ObjectStatusListener callback) {
		this.owner = owner;
		this.localPath = localPath;
		this.callback = callback;
	}

	@Override
	public void onBack(Object object) {
		if (object != null) {
			Logger2.d(BackgroundManager.TAG, "checkWelcomeBgUpdate-onBack() !");
			BackgroundImageInfo info = (BackgroundImageInfo) object;
			String loadPath = info.getBgWelcome();
			String fileName = StringUtils2.subString(loadPath);
			String savePath = FileUtils.getFilePath(owner.context) + File.separator + fileName;
			int showTime = 0;
			String sShowTime = info.getBgSeconds();
			// MSG_SAVE_WELCOME_IMAGE：保存启动页图片
			if (!TextUtils.isEmpty(localPath)) {
				// When localPath matches savePath and the file exists, no download is requested,
				// but the display time is still reported below.
				if (TextUtils.isEmpty(localPath) || localPath.equalsIgnoreCase(savePath)) {
					if (!FileUtils.isFileExists(localPath)) {
						Logger2.d(BackgroundManager.TAG, "checkUpdate - send load welcome file missing msg !");
						owner.handler.obtainMessage(BackgroundManager.MSG_SAVE_WELCOME_IMAGE, new String[] { loadPath, fileName }).sendToTarget();
					}
				} else {
					Logger2.d(BackgroundManager.TAG, "checkUpdate - send load welcome msg !");
					owner.handler.obtainMessage(BackgroundManager.MSG_SAVE_WELCOME_IMAGE, new String[] { loadPath, fileName }).sendToTarget();
				}
			} else {
				Logger2.d(BackgroundManager.TAG, "checkUpdate - send load welcome msg !");
				owner.handler.obtainMessage(BackgroundManager.MSG_SAVE_WELCOME_IMAGE, new String[] { loadPath, fileName }).sendToTarget();
			}

			if (callback != null) {
				// An empty seconds string gives 0, and "5" gives 5. A non-numeric value throws
				// NumberFormatException after the save message was already posted, so the download
				// proceeds but callback is never called.
				showTime = !TextUtils.isEmpty(sShowTime) ? Integer.parseInt(sShowTime) : 0;
				callback.onBack(showTime);
			}
		}
	}

}
