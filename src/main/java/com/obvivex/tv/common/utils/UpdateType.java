/*
 * Holds int codes for the update mode: 1 is manual and 2 is automatic.
 */
package com.obvivex.tv.common.utils;

public class UpdateType {
	public static final int UPDATE_TYPE_AUTO = 2; //自动升级
	public static final int UPDATE_TYPE_MANUAL = 1; //手动升级
}
