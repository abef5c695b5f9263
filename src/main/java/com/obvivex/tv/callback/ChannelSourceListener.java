/*
 * Two callbacks: one takes an int flag, the other a boolean.
 */
package com.obvivex.tv.callback;

public interface ChannelSourceListener {
	void changeSource(int changeFlag);
	void collectChannel(boolean isCollectChannel);
}
