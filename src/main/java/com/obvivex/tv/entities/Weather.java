/*
 * Serializable holder for one city's weather: the city name, week and date strings, and a list of
 * WeatherDetail entries.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 天气信息
 */
public class Weather implements Serializable {

	private static final long serialVersionUID = 1L;
	private String city_name;
	private String week_w;
	private String mmdd;
	/**
	 * Starts as an empty list, so getDetails returns an empty list rather than null until
	 * setDetails replaces it.
	 */
	private List<WeatherDetail> details = new ArrayList<WeatherDetail>();

	/**
	 * 城市名
	 */
	public String getCity_name() {
		return city_name;
	}

	/**
	 * @return Returns the details.
	 */
	public List<WeatherDetail> getDetails() {
		return details;
	}

	public String getMmdd() {
		return mmdd;
	}

	public String getWeek_w() {
		return week_w;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	/**
	 * @param details
	 *            The details to set.
	 */
	public void setDetails(List<WeatherDetail> details) {
		// Keeps the passed list itself; a null argument makes getDetails return null afterward.
		this.details = details;
	}

	public void setMmdd(String mmdd) {
		this.mmdd = mmdd;
	}

	public void setWeek_w(String week_w) {
		this.week_w = week_w;
	}

}
