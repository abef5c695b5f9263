/*
 * Mutable city record with an id, display name, owning province id and sort value, set through the
 * four-argument constructor or the setters and read back through the getters.
 */
package com.obvivex.tv.entities;

public class City {
	private int cityID;

	private int citySort;

	private String cityName;

	private int proID;

	public City() {
	}

	/**
	 * Argument order differs from field order: id, name, province id, then the sort value.
	 */
	public City(int _id, String name, int province_id, int city_sort) {
		this.cityID = _id;
		this.cityName = name;
		this.proID = province_id;
		this.citySort = city_sort;
	}

	public int getCityID() {
		return cityID;
	}

	public int getCitySort() {
		return citySort;
	}

	public String getName() {
		return cityName;
	}

	public int getProID() {
		return proID;
	}

	public void setCityID(int _id) {
		this.cityID = _id;
	}

	public void setCitySort(int city_sort) {
		this.citySort = city_sort;
	}

	public void setName(String name) {
		this.cityName = name;
	}

	public void setProID(int province_id) {
		this.proID = province_id;
	}

	@Override
	public String toString() {
		return "City : [ cityID : " + cityID + " , Name : " + cityName + " , proID : " + proID + " , citySort : "
				+ citySort + "]";
	}

}
