package com.obvivex.tv.receivers;

/**
 * <p>
 * <b>Title:</b> NetworkStateListener.java
 * </p>
 * <p>
 * <b>Description:</b>HomeActivityRecevicer的广播接受者回调接口
 * </p>
 */
public interface NetworkStateListener {
	public void onNetworkEnabled();

	public void onNetworkDisabled();

	/**
	 * msg is the raw "intent.xmpp.new.message" string extra and may be null.
	 */
	public void onAcceptMessage(String msg);

	public void onUpdateWeather();
}
