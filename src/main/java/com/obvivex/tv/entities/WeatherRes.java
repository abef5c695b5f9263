/*
 * Serializable pair of type and pic strings with plain getters and setters.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;

public class WeatherRes implements Serializable {
	/**
	 * Leaves both fields null; the two-argument constructor sets them together.
	 */
	public WeatherRes() {

	}

	public WeatherRes(String type, String pic) {
		super();
		this.type = type;
		this.pic = pic;
	}

	private String type;
	private String pic;

	public String getPic() {
		return pic;
	}

	public String getType() {
		return type;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setType(String type) {
		this.type = type;
	}

}
