package com.obvivex.common.player;

import android.os.Message;

import com.obvivex.common.player.utils.PlayerUtils;

/**
 * Samples the device receive counter once per second and posts the per-second difference in KiB to
 * the player's handler.
 */
class  NetworkSpeedTask implements Runnable {
		final BaseVideoPlayerNew player ; 
		
		NetworkSpeedTask(BaseVideoPlayerNew player)
		{
			this.player =player ; 
		}
		@Override
		public void run() {

			player.elapsedTime = PlayerUtils.getRxBytesFromNetwork(player.activity) / 1024;
			player.retryDelay = player.elapsedTime - player.lastTickTime;
			// no previous sample yet, so report no speed
			if (player.lastTickTime == 0) {
				// On the first sample lastTickTime is 0, and the difference would equal the whole
				// cumulative total.
				player.retryDelay = 0;
			}

			// report the current speed
			Message msg = new Message();
			// The handler is expected to treat 250 as a speed update, with the KiB value in obj.
			msg.what = 250;
			msg.obj = player.retryDelay;
			player.mHandler.sendMessage(msg);

			// sample again in one second
			player.mHandler.postDelayed(player.updateTask, 1000);
			player.lastTickTime = player.elapsedTime;
		}
	}
