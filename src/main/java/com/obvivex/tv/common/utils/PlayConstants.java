/*
 * String constants for the demand and online play types, two hint keys and the stutter message
 * shown to users; the value of each hint constant is its own name.
 */
package com.obvivex.tv.common.utils;

public class PlayConstants {

	final Constants host;

	public PlayConstants(Constants host) {
		this.host = host;
	}

	/*** 点播的播放类型 */
	public static final String PLAYTYPE_DEMAND = "demand";

	/*** 直播的播放类型 */
	public static final String PLAYTYPE_ONLINE = "online";

	/*** 播放点播加载提示语 */
	public static final String PLAY_DEMAND_HINIT = "PLAY_DEMAND_HINIT";

	/*** 播放直播加载提示语 */
	public static final String PLAY_ONVLIE_HINIT = "PLAY_ONVLIE_HINIT";

	/*** 播放卡顿提示语 */
	public static final String PLAY_TACKLAGGING = "播放不流畅,请按菜单键切换解码方式,或重新选择画质";
}
