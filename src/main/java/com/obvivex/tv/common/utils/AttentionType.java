/*
 * String flags that tell a new follow ("1") from an existing one ("0"); instances only hold the
 * given Constants.
 */
package com.obvivex.tv.common.utils;

public class AttentionType {
	
	final Constants host;

	public AttentionType(Constants host) {
		this.host = host;
	}


	/** 标识为新关注 */
	public static final String NEW_ADD = "1";

	/** 标识为 关注 */
	public static final String ATTENTION = "0";

}
