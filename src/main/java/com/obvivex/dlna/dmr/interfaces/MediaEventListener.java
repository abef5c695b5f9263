/*
 * Callbacks for playback start, stop, pause, end of media, position and duration changes.
 */
package com.obvivex.dlna.dmr.interfaces;

public interface MediaEventListener {
	void start();
	void stop();
	void positionChanged(int progress);//进度
	void durationChanged(int duration);//时长
	void pause();//暂停
	void endOfMedia();//结束
}
