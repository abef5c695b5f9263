/*
 * A timer task that posts message 1 to the shower's load handler each time it fires; it also
 * creates its own Timer when constructed.
 */
package com.obvivex.common.player;

import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

class PictureShowerTimerTask extends TimerTask {
	final PictureShowerNew shower;
	Timer timer;
	
	PictureShowerTimerTask (PictureShowerNew picture){
		
		timer = new Timer();
		shower = picture;
	}

	public void run() {
		Message msg = new Message();
		msg.what = 1;
		shower.loadHandler.sendMessage(msg);
	}

}
