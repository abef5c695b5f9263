/*
 * Holds string codes, "0" to "3", for the input methods: nine-key, pinyin, stroke and full-key.
 */
package com.obvivex.tv.common.utils;

/**
 * 输入法种类
 */ 
public class InputMethodType {
	public static final String T_T9 = "0"; //九键输入法
	public static final String T_PINYIN = "1";//全键输入法
	public static final String T_BIHUA="2";//笔画输入
	public static final String T_ALL_KEY = "3"; //全键输入
}
