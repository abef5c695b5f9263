/*
 * Holds string codes for channel categories. The ten constants use each of "0" through "9" once,
 * so a new category needs an unused code. The constructor only keeps the given Constants.
 */
package com.obvivex.tv.common.utils;

/**
 * 所有跳转需要带的参数的统一集合类,参数统一存放，方便查找
 * 
 */
public class ChannelIds {

	public static final String MY_CHANNEL = "0";
	public static final String CHANNEL_LOCAL = "4";
	public static final String CHANNEL_CENTRAL = "1";
	public static final String CHANNEL_TV = "6";
	public static final String CHANNEL_SPORT = "9";
	public static final String CHANNEL_HK = "3";
	public static final String CHANNEL_MOVIE = "7";
	public static final String CHANNEL_ARTS = "5";
	public static final String CHANNEL_CHILD = "8";
	public static final String CHANNEL_SATELLETE = "2";
	
	final Constants constants;

	public ChannelIds(Constants constants) {
		this.constants = constants;
	}
}
