/*
 * The message switch for the picture shower. Message 0 closes the shower, message 1 advances to
 * the next picture, and MSG_UPDATE_SPEED refreshes the network speed unless the shower is
 * finishing. Message 2 serves a queued request. While a download is running, it only sets
 * isStopLoading. Otherwise it loads the newest history entry, clears the history and starts a new
 * load on the executor.
 */
package com.obvivex.common.player;

import android.os.Handler;
import android.os.Message;

class PictureShowerHandler extends Handler {
	final PictureShowerNew shower;

	PictureShowerHandler(PictureShowerNew picture) {
		shower = picture;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			shower.finish();
			break;
			
		case 2:
			boolean flag = shower.isCancelled;
			if(flag){
				shower.isStopLoading = true;
			}
			else{
				if(!shower.history.isEmpty()){
					shower.runOnUiThread(new EmptyRunnable(this));
					shower.playUri = shower.history.getLast();
					shower.history.clear();
					shower.isStopLoading = false;
					shower.executor.execute(new PictureLoadRunnable(shower));
				}
			}
			break;

		case 1:
			shower.showNext();
			break;
		case PictureShowerNew.MSG_UPDATE_SPEED:
			boolean isInterrupted = Thread.currentThread().isInterrupted();
			if(!shower.isFinishing() && !isInterrupted)
			{
				shower.updateNetworkSpeed();
			}
			break;
			
		}
	}

}
