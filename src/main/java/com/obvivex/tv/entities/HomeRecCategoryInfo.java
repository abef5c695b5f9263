/*
 * Pairs an int value with a title through getters and setters; the int reads 0 and the title null
 * until set.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;

public class HomeRecCategoryInfo implements Serializable {

	private static final long serialVersionUID = 808679874983235796L;
	
	private int cateImgRes;
	
	private String title;

	public int getCateImgRes() {
		return cateImgRes;
	}

	public String getTitle() {
		return title;
	}

	public void setCateImgRes(int cateImgRes) {
		this.cateImgRes = cateImgRes;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
