/*
 * Holds Chinese error texts for network, timeout, file type, storage, source and server failures
 * in public static fields that any code may reassign.
 */
package com.obvivex.common.player.utils;

public class PlayerMessages {

	public static String networkErrorMsg = "网络错误";
	public static String streamingTimeout = "网络连接超时";
	public static String unsupportFile = "不支持该文件类型";
	public static String storageUnenoughForBuffer = "存储卡空间不足，无法缓冲";
	public static String getvideosourceFailed = "获取播放地址失败";
	public static String streamingServerError = "连接流媒体服务器失败";
	
}
