/*
 * Two fixed result-code strings, one marking success and one marking error.
 */
package com.obvivex.tv.common.utils;

public class HttpResultCode {

	public static final String HTTP_SUCC = "SCC_002";

	public static final String HTTP_ERROR = "OTH_001";
}
