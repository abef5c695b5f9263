/*
 * Holds the string keys for the sources that a ranking-list tab can show.
 */
package com.obvivex.tv.common.utils;

/**
 * 排行榜标签属性
 */
public class RankingSource {
	public static final String MICRO_SINA = "micro_sina";
	public static final String IMDB_TOP = "imdb_top";
	public static final String DB_TOP = "db_top";
}
