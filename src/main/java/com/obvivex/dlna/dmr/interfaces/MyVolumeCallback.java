/*
 * Three no-argument callbacks for volume up, volume down and mute.
 */
package com.obvivex.dlna.dmr.interfaces;

public interface  MyVolumeCallback {
	public void  setVolumeUp();
	public void  setVolumeDown();
	public void  setVolumeMute();
}
