/*
 * String tags that record which list a screen was entered from. The constructor only keeps the
 * given Constants.
 */
package com.obvivex.tv.common.utils;

/**
 * 所有跳转需要带的参数的统一集合类,参数统一存放，方便查找
 * 
 */
public class CollectHistoryTypes {
	public static final String COLLECT = "collect";// 收藏中进入
	public static final String HISTORY = "history";// 历史中进入
	public static final String RECOMMEND = "recommend";//推荐中进入
	final Constants constants;

	public CollectHistoryTypes(Constants constants) {
		this.constants = constants;
	}
}
