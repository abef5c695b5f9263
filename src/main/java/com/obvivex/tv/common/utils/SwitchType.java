/*
 * Holds switch codes, where "0" means on and "1" means off.
 */
package com.obvivex.tv.common.utils;

/**
 * 开关状态
 */
public class SwitchType {
	public static final String T_ON = "0";//开
	public static final String T_OFF = "1";//关
}
