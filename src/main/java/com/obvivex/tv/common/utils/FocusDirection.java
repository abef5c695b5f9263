/*
 * Integer focus-move codes: left 0, right 1, none 2, down 3; there is no code for up.
 */
package com.obvivex.tv.common.utils;

public class FocusDirection {

	final Constants host;

	public FocusDirection(Constants host) {
		this.host = host;
	}

	// 向左
	public static final int FOCUS_LEFT = 0;

	// 向右
	public static final int FOCUS_RIGHT = 1;

	// 没有
	public static final int FOCUS_NO = 2;

	// 向下
	public static final int FOCUS_DOWN = 3;
}
