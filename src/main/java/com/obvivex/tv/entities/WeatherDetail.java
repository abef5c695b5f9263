/*
 * Serializable holder for one day's weather details, with each value, numbers included, stored as
 * a string and accessed through getters and setters.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;

public class WeatherDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 日期
	 */
	private String day_nd;

	/**
	 * 天气描述
	 */
	private String weather_d;
	/**
	 * 最低温 -最高温
	 */
	private String temp_hl;
	/**
	 * 空气质量
	 */
	private String air_qualityStr;
	/**
	 * 空气质量，数字
	 */
	private String air_quality;

	/**
	 * 风向
	 */
	private String wind_d;

	/**
	 * 风力
	 */
	private String wind_p;

	/**
	 * 图片
	 */
	private String image;

	/**
	 * 日期
	 */
	public String getDay_nd() {
		return day_nd;
	}

	/**
	 * 天气描述
	 */
	public String getWeather_d() {
		return weather_d;
	}

	/**
	 * 最低温 -最高温
	 */
	public String getTemp_hl() {
		return temp_hl;
	}

	/**
	 * Returns the numeric air quality as text, so parse it before comparing or ranking days.
	 */
	public String getAir_quality() {
		return air_quality;
	}

	/**
	 * Text form of air quality. It is kept apart from air_quality, and each of the two is set only
	 * by its own setter.
	 */
	public String getAir_qualityStr() {
		return air_qualityStr;
	}

	/**
	 * 风向
	 */
	public String getWind_d() {
		return wind_d;
	}

	/**
	 * 风力
	 */
	public String getWind_p() {
		return wind_p;
	}

	/**
	 * 图片
	 */
	public String getImage() {
		return image;
	}

	/**
	 * Setters store values as given, with no checks, so null or malformed text passes through.
	 */
	public void setAir_quality(String air_quality) {
		this.air_quality = air_quality;
	}

	public void setAir_qualityStr(String air_qualityStr) {
		this.air_qualityStr = air_qualityStr;
	}

	public void setDay_nd(String day_nd) {
		this.day_nd = day_nd;
	}

	public void setImage(String image) {
		this.image = image;
	}

	/**
	 * Stores the low-high range as a single string; nothing here splits it into two numbers.
	 */
	public void setTemp_hl(String temp_hl) {
		this.temp_hl = temp_hl;
	}

	public void setWeather_d(String weather_d) {
		this.weather_d = weather_d;
	}

	public void setWind_d(String wind_d) {
		this.wind_d = wind_d;
	}

	public void setWind_p(String wind_p) {
		this.wind_p = wind_p;
	}
}
