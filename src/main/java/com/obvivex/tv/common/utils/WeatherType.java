/*
 * Holds string keys for weather kinds: clear, cloudy, overcast, haze, snow and rain. Each key is a
 * pinyin syllable, such as "qing" or "yu".
 */
package com.obvivex.tv.common.utils;

public class WeatherType {

	public static final String WEATHER_T_QING = "qing";//晴
	public static final String WEATHER_T_YUN = "yun";//云
	public static final String WEATHER_T_YING = "ying";//阴
	public static final String WEATHER_T_MAI = "mai";//霾
	public static final String WEATHER_T_XUE = "xue";//雪
	public static final String WEATHER_T_YU = "yu";//雨
}
