/*
 * String flags that choose between showing all data and paging it; instances only keep the given
 * Constants.
 */
package com.obvivex.tv.common.utils;

public class PageMode {

	final Constants host;

	public PageMode(Constants host) {
		this.host = host;
	}

	/** 显示全部数据 */
	public static final String ALL = "all";

	/** 分页显示数据 */
	public static final String PAGE = "page";

}
