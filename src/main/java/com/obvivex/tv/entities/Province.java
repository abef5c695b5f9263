/*
 * Mutable province record holding an id, a name, a sort value and a remark, filled through the
 * constructor or the setters and read back through the getters.
 */
package com.obvivex.tv.entities;

public class Province {
	private int proID;

	private String proName;

	private int proSort;

	private String proRemark;

	public Province() {
	}

	/**
	 * The fourth argument is stored as the remark, so getProRemark returns whatever code was
	 * passed here.
	 */
	public Province(int province_id, String name, int province_sort, String province_code) {
		this.proID = province_id;
		this.proName = name;
		this.proSort = province_sort;
		this.proRemark = province_code;
	}

	public String getName() {
		return proName;
	}

	public int getProID() {
		return proID;
	}

	public String getProRemark() {
		return proRemark;
	}

	public int getProSort() {
		return proSort;
	}

	public void setName(String name) {
		this.proName = name;
	}

	public void setProID(int province_id) {
		this.proID = province_id;
	}

	public void setProRemark(String province_code) {
		this.proRemark = province_code;
	}

	public void setProSort(int province_sort) {
		this.proSort = province_sort;
	}

	@Override
	public String toString() {
		// Separators are not uniform: only the id is followed by a comma, e.g. Province : [ proID
		// : 1, Name : x ProSort :2 ProRemark : y].
		return "Province : [ proID : " + proID + ", Name : " + proName + " ProSort :" + proSort + " ProRemark : "
				+ proRemark + "]";
	}

}
