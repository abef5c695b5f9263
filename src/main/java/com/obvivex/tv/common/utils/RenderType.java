/*
 * Holds the codes for hardware decoding ("0") and software decoding ("1").
 */
package com.obvivex.tv.common.utils;

/**
 * 渲染方式
 */
public class RenderType {
	public static final String T_HS = "0";//硬解
	public static final String T_RS = "1";//软解
}
