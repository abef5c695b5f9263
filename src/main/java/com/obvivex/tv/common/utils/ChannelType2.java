/*
 * Holds string codes for the sources of a channel page, from "0" to "5".
 */
package com.obvivex.tv.common.utils;

/**
 * CategoryType频道页面源
 */
public class ChannelType2 {
	public static final String T_REC = "0";//推荐
	public static final String T_ONLINE = "1";
	public static final String T_OLDER = "2";
	public static final String T_CHILD = "3";
	public static final String T_FILM = "4";
	public static final String T_TV = "5";
}
