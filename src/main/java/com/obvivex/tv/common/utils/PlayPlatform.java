/*
 * Holds the lowercase string keys of the video source sites a media item can come from. A key must
 * match exactly. PLAY_56 is a site key stored as the string "56", not a number.
 */
package com.obvivex.tv.common.utils;

/**
 * 媒资网站
 */
public class PlayPlatform {
	public static final String PLAY_CNTV = "cntv";
	public static final String PLAY_CNTV_HD = "cntv_hd";
	public static final String PLAY_SOHU = "sohu";
	public static final String PLAY_QIYI = "qiyi";
	public static final String PLAY_XINLAN = "xinlan";
	public static final String PLAY_PPTV = "pptv";
	public static final String PLAY_SINA = "sina";
	public static final String PLAY_TUDOU = "tudou";
	public static final String PLAY_FUNSHION = "funshion";
	public static final String PLAY_M1905 = "m1905";
	public static final String PLAY_YOUKU = "youku";
	public static final String PLAY_PPS = "pps";
	public static final String PLAY_56 = "56";
	public static final String PLAY_QQ = "qq";
	public static final String PLAY_LETV = "letv";
	public static final String PLAY_IFENG = "ifeng";
	public static final String PLAY_TV189 = "tv189";
	public static final String PLAY_XUNLEI = "xunlei";
	public static final String PLAY_MANGGUO = "mangguo";

}
