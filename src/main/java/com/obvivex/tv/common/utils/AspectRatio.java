/*
 * Holds the string codes for video aspect-ratio choices. Each code is a digit string, not a
 * number.
 */
package com.obvivex.tv.common.utils;

/**
 * 视频播放比例
 */
public class AspectRatio {
	public static final String T_ORIGINAL = "0";//原始比例
	public static final String T_FULL_SCREEN = "1";//全屏
	public static final String T_16_9 = "2";//16:9
	public static final String T_4_3 = "3";//4:3
}
