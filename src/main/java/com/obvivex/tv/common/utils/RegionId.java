/*
 * Region IDs starting at 1, with 0 reserved for all; each ID is one more than the matching
 * RegionCode value.
 */
package com.obvivex.tv.common.utils;

public class RegionId {


	/** 全部的ID */
	public static final int T_ALL = 0;
	/** 内地的id */
	public static final int T_INLAND = 1;
	/** 港台的ID */
	public static final int T_RTHK = 2;
	/** 欧美的ID */
	public static final int T_AMERICA = 3;
	/** 韩国的ID */
	public static final int T_KOREA = 4;
	/** 日本的ID */
	public static final int T_JAPAN = 5;
}
