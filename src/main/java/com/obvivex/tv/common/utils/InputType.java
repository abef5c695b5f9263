/*
 * Numbers the input modes 0 to 3 and sets -1 apart for keyword input, outside that range. The
 * constructor only stores the given helper.
 */
package com.obvivex.tv.common.utils;

public class InputType {
	final InputMethodHelper helper;
	public InputType(InputMethodHelper helper) {
		this.helper = helper;
	}
	public static final int INPUT_TYPE_T9 = 0;
	public static final int INPUT_TYPE_PINYIN = 1;
	public static final int INPUT_TYPE_BIHUA = 2;
	public static final int INPUT_TYPE_ALL_KAYS = 3;
	public static final int INPUT_TYPE_KEYWORD = -1;

}
