/*
 * String keys for the joy and information channels; instances only hold the given Constants.
 */
package com.obvivex.tv.common.utils;

public class ChannelType {


	final Constants host;

	public ChannelType(Constants host) {
		this.host = host;
	}

	/** 娱乐 */
	public static final String JOY = "joy";
	/** 资讯 */
	public static final String INFORMATION = "information";

}
