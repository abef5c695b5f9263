/*
 * Handles message 1 for CustomSeekBar. It copies the bar's current size into the bar and, once
 * both sides are positive, shows the popup with the stored text; otherwise it re-posts itself
 * after 50 ms.
 */
package com.obvivex.common.player.widget;

import android.os.Handler;
import android.os.Message;

class SeekBarHandler extends Handler {
	final CustomSeekBar seekBar;

	SeekBarHandler(CustomSeekBar customSeekBar) {
		this.seekBar = customSeekBar;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 1:
			seekBar.viewHeight = seekBar.getHeight();
			seekBar.viewWidth = seekBar.getWidth();
			if(0 < seekBar.viewHeight && 0 < seekBar.viewWidth) {
				seekBar.mHandler.removeMessages(1);
				seekBar.setPopu(seekBar.text);
			} else {
				// not laid out yet, retry shortly
				seekBar.mHandler.removeMessages(1);
				seekBar.mHandler.sendEmptyMessageDelayed(1, 50);
			}
		}
	}
}
