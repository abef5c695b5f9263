package com.obvivex.tv.entities;

/**
 * 认证token信息
 */
public class TokenInfo {
	/**
	 * 初始化的Token串
	 */
	public String token;
	/**
	 * 初始化Token串的生成时间，格式类似 yyyyMMddHHmmssSSS
	 */
	public String timeInit;
	/**
	 * 系统时间戳
	 */
	public String timeStr;
	/**
	 * 刷新间隔
	 */
	public String freshToken;

}
