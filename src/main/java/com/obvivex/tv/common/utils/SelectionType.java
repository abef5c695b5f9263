/*
 * Two string codes, "0" and "1", for episode selection modes.
 */
package com.obvivex.tv.common.utils;

/**
 *选集图解类
 *
 */
public class SelectionType {
	public static final String T_SINGLE = "0";//单集
	public static final String T_ALL = "1";//全集
}
