/*
 * Two callbacks with the same shape, each receiving one String.
 */
package com.obvivex.tv.callback;

public interface DeviceBindListener {
	void bindDstDevice(String iptv);
	void unBindDstDevice(String iptv);
}
