package com.obvivex.tv.common.utils;

/**
 * 影片清晰度
 */
public class VideoDefinition {
	/**
	 * Lower code means higher definition: "0" is best, "3" lowest.
	 */
	public static final String T_BD = "0";//蓝光
	public static final String T_HD = "1";//超清
	public static final String T_SD = "2";//高清
	public static final String T_SM = "3";//流畅
}
