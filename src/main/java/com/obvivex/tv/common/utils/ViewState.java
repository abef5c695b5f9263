/*
 * Holds int codes for the state a list screen shows. There is no code 2, so the values do not form
 * a contiguous range.
 */
package com.obvivex.tv.common.utils;

/**
 * ListView状态
 */
public class ViewState {
	public static final int SHOW_PROGRESS = 0;//显示读取中状态
	public static final int SHOW_LISTVIEW = 1;//显示ListView
	public static final int SHOW_NETWORK_ERROR = 3;//显示网络异常
	public static final int SHOW_NO_DATA = 4;//显示暂无视频
	public static final int SHOW_NETWORK_ERROR_TOAST = 5;//显示网络异常toast
}
