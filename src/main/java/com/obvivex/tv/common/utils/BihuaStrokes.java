/*
 * Holds five one-character string constants, each named by its trailing comment; the constructor
 * only stores the helper.
 */
package com.obvivex.tv.common.utils;

public class BihuaStrokes {
	final InputMethodHelper helper;
	public BihuaStrokes(InputMethodHelper helper) {
		this.helper = helper;
	}
	public static final String HENG = "一";//横
	public static final String PIE = "丿";//撇
	public static final String SHU = "丨";//竖
	public static final String LA = "丶";//捺
	public static final String ZHE = "\u4e5b";//折，弯勾
}
