/*
 * Integer codes, starting at 1, that select the style of a channel page.
 */
package com.obvivex.tv.common.utils;

/**
 * 所有跳转需要带的参数的统一集合类,参数统一存放，方便查找
 *
 */
public class ChannelViewTypes {

	//频道页面风格入口参数
	public static final int CHENNEL_V_COLLECT = 1;//收藏类型
	public static final int CHENNEL_V_OFTEN_LOOK = 2;//经常看类型
}
