/*
 * Adapts the picture shower to GPlayerProxy. Only addMediaListener, setURL and stop change any
 * state; the getters return 0. setURL finishes the shower for non-image types; otherwise it stores
 * the URI and clears isRunning. stop sets isRunning and starts a thread that waits 5 s and then
 * closes the shower, unless a setURL call in between has cleared the flag.
 */
package com.obvivex.common.player;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.dlna.dmr.interfaces.GPlayerProxy;
import com.obvivex.dlna.dmr.interfaces.MediaEventListener;

/**
 * 定义本地图片显示控制
 * DLNA投屏同时包括了对视频，音频和图片的控制，所以本类实现pause和play等方法，但是什么是都不做
 *
 */
public  class PictureProxy implements GPlayerProxy {

	final PictureShowerNew shower;
	
	PictureProxy (PictureShowerNew picture) 
	{
		shower = picture;
	}   
	
	
	@Override
	public void addMediaListener(MediaEventListener listener) {
		shower.mediaEventListener = listener;
	}

	@Override
	public int getDuration() {
		return 0;
	}

	@Override
	public int getPosition() {
		return 0;
	}

	@Override
	public int getVolume() {
		return 0;
	}

	@Override
	public void pause() {

	}

	@Override
	public void play() {

	}

	@Override
	public void seek(long i) {

	}

	@Override
	public void setMute(boolean v) {

	}

	@Override
	public void setURL(String uri, String mineType) {
		// mineType must be non-null, because a null value throws here before any branch runs.
		if (!mineType.startsWith("image")) {
			shower.finish();
			Logger2.i("PictureShower", "it is not an image  its mineType is " + mineType);
		} 
		else {
			shower.playUri = uri;
			shower.isRunning = false;
		}
	}

	@Override
	public void setVolume(double v) {

	}

	@Override
	public void stop() {
		shower.isRunning = true;
		Thread t = new Thread(new StopTimeoutRunnable(this));
		t.start();
	}

}
