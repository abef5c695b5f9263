/*
 * String flags for automatic ("0") and manual ("1") login; instances only hold the given
 * Constants.
 */
package com.obvivex.tv.common.utils;

public class LoginType {

	final Constants host;

	public LoginType(Constants host) {
		this.host = host;
	}

	/** 标识为自动登录 */
	public static final String AOTU_LOGIN = "0";

	/** 标识为 手动登录 */
	public static final String USER_LOGIN = "1";

}
