/*
 * Shows the original bitmap after a load, or shows a failure view if that throws anything. In
 * every case it then deletes the temp file if one exists. Afterwards it queues message 2 on the
 * load handler if loading was stopped in the meantime; otherwise it drops any pending message 2.
 */
package com.obvivex.common.player;

import android.os.Handler;
import android.os.Message;

import java.io.File;

class PictureCleanupHandler extends Handler {
	final PictureShowerNew shower;

	PictureCleanupHandler(PictureShowerNew picture) {
		shower = picture;
	}

	public void handleMessage(Message message) {
		try {
			shower.showOriginalBitmap();
		} catch (Throwable e) {
			e.printStackTrace();
			System.gc();
			shower.showLoadFailed();
		} finally {
			File file = new File(shower.getTempFilePath());
			if (file.exists()) {
				file.delete();
			}
		}
		if(shower.isStopLoading){
			Message msg = new Message();
			msg.what = 2;
			shower.loadHandler.sendMessage(msg);
		}
		else{
			shower.loadHandler.removeMessages(2);
		}
		super.handleMessage(message);
	}
}
