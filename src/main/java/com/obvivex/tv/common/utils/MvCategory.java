/*
 * Lowercase string keys for the music-video categories select, concert, premiere, radio, ranking
 * and collection; instances only keep the Constants passed in.
 */
package com.obvivex.tv.common.utils;

public class MvCategory {

	final Constants host;

	public MvCategory(Constants host) {
		this.host = host;
	}

	/** 精选 */
	public static final String MV_SELECT = "select";
	/** 晚会 */
	public static final String MV_CONCERT = "concert";
	/** 首播 */
	public static final String MV_PREMIERE = "premiere";
	public static final String MV_RADIO = "radio";
	/** 排行 */
	public static final String MV_RANKING = "ranking";
	public static final String MV_COLLECTION = "collection";

}
