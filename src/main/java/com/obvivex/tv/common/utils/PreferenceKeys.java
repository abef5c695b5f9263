/*
 * Holds two string keys, "first_page" and "mediaplayer", as public constants.
 */
package com.obvivex.tv.common.utils;

public class PreferenceKeys {
	public static final String FIRST_PAGE = "first_page";
	public static final String MEDIAPLAYER = "mediaplayer";
}
