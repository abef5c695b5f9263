/*
 * Waits 5 s. It then sends message 0 to the shower's load handler if isRunning is still set;
 * otherwise it removes any queued message 0.
 */
package com.obvivex.common.player;

import android.os.Message;

class  StopTimeoutRunnable implements Runnable{
	final PictureProxy proxy;
	
	StopTimeoutRunnable (PictureProxy pictureProxy) 
	{
		proxy = pictureProxy;
	}   
	
	@Override
	public void run() {
		try {
			Thread.sleep(5000);
		} catch (Exception e) {
		}
		if (proxy.shower.isRunning) {
			Message msg = new Message();
			msg.what = 0;
			proxy.shower.loadHandler.sendMessage(msg);
		} else {
			proxy.shower.loadHandler.removeMessages(0);
		}
	}
	
}
