/*
 * Adapts the video player to GPlayerProxy for DLNA control. pause, play, stop and seek become
 * messages 2001 to 2004 on player.mHandler, so the work runs on that handler's thread. Volume is
 * mapped between a 0 to 100 scale and the system range. setURL with an image type finishes the
 * activity, and stop finishes it right after queueing message 2003.
 */
package com.obvivex.common.player;

import android.os.Message;

import com.obvivex.dlna.dmr.interfaces.GPlayerProxy;
import com.obvivex.dlna.dmr.interfaces.MediaEventListener;
import com.obvivex.dlna.utils.VideoAudioManager;

class PlayerProxy implements GPlayerProxy {
	final VideoPlayerNew player;

	PlayerProxy(VideoPlayerNew videoplayernew) {
		player = videoplayernew;
	}

	@Override
	public void addMediaListener(MediaEventListener mediaeventlistener) {
		player.mediaListener = mediaeventlistener;
	}

	@Override
	public int getDuration() {
		return player.getDuration();
	}

	@Override
	public int getPosition() {
		return player.getCurrentPosition();
	}

	@Override
	public int getVolume() {
		// Integer maths rounds down; for example, 7 of a maximum of 15 gives 700 / 15 = 46.
		return VideoAudioManager.getInstance(player.activity).getSystemVolume() * 100 / VideoAudioManager.getInstance(player.activity).getSystemMaxVolume();
	}

	@Override
	public void pause() {
		Message message = new Message();
		message.what = 2001;
		player.mHandler.sendMessage(message);
	}

	@Override
	public void play() {
		Message message = new Message();
		message.what = 2002;
		player.mHandler.sendMessage(message);
	}

	@Override
	public void seek(long l) {
		Message message = new Message();
		message.what = 2004;
		// The position is narrowed to int, so values beyond the int range wrap.
		message.arg1 = (int) l;
		player.mHandler.sendMessage(message);
	}

	@Override
	public void setMute(boolean flag) {
		
		// Each call flips the current mute state; the flag argument does not choose the result.
		boolean flag1 = !VideoAudioManager.getInstance(player.activity).isMute();
		VideoAudioManager.getInstance(player.activity).setSystemVolumeMute(flag1);
	}

	@Override
	public void setURL(String url, String mimeType) {
		if(mimeType.startsWith("image"))
		{
			if(player.activity!=null){
				player.activity.finish();
			}
		}
	}

	@Override
	public void setVolume(double d) {
		// The cast truncates d before scaling; for example, d = 50.9 with a maximum of 15 gives 15
		// * 50 / 100 = 7.
		int maxVolume = VideoAudioManager.getInstance(player.activity).getSystemMaxVolume() * (int) d / 100;
		VideoAudioManager.getInstance(player.activity).setSystemVolume(maxVolume);
	}

	@Override
	public void stop() {
		
		Message message = new Message();
		message.what = 2003;
		player.mHandler.sendMessage(message);
		player.activity.finish();
	}
}
