/*
 * Holds four string constants: one named for a type key and three named for input modes. The
 * constructor only stores the helper.
 */
package com.obvivex.tv.common.utils;

public class InputTag {
	final InputMethodHelper helper;
	public InputTag(InputMethodHelper helper) {
		this.helper = helper;
	}
	public static final String INPUT_TAG_TYPE = "type";
	public static final String INPUT_TAG_ALLKEY = "all";
	public static final String INPUT_TAG_BIHUA = "bihua";
	public static final String INPUT_TAG_PINGYI = "ping";

}
