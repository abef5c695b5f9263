/*
 * Holds update flags: "0" means no update, "1" a forced update, and "2" an update that is needed.
 */
package com.obvivex.tv.common.utils;

/**
 * 更新标签
 */
public class UpdateFlag {
	public static final String UPDATE_TYPE_NO = "0";//不用更新
	public static final String UPDATE_TYPE_FORCE = "1";//强制更新
	public static final String UPDATE_TYPE_NEED = "2";//需要更新
}
