/*
 * Chinese names for all regions plus the five single regions, in the same order as RegionId, where
 * T_ALL is 0.
 */
package com.obvivex.tv.common.utils;

public class RegionName {


	/** 全部 */
	public static final String T_ALL = "全部";
	/** 内地 */
	public static final String T_INLAND = "内地";
	/** 港台 */
	public static final String T_RTHK = "港台";
	/** 欧美 */
	public static final String T_AMERICA = "欧美";
	/** 韩国 */
	public static final String T_KOREA = "韩国";
	/** 日本 */
	public static final String T_JAPAN = "日本";
}
