/*
 * Zero-based integer codes for five regions, from inland (0) to Japan (4); there is no code for
 * all.
 */
package com.obvivex.tv.common.utils;

public class RegionCode {

	/** 内地 */
	public static final int T_INLAND = 0;
	/** 港台 */
	public static final int T_RTHK = 1;
	/** 欧美 */
	public static final int T_AMERICA = 2;
	/** 韩国 */
	public static final int T_KOREA = 3;
	/** 日本 */
	public static final int T_JAPAN = 4;
}
