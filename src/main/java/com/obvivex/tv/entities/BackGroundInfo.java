/*
 * Holds two independent strings, bg and s_bg, with plain getters and setters and no validation.
 */
package com.obvivex.tv.entities;

public class BackGroundInfo {
	
private String bg;
	
	private String s_bg;

	public String getBg() {
		return bg;
	}

	public String getS_bg() {
		return s_bg;
	}

	public void setBg(String bg) {
		this.bg = bg;
	}

	public void setS_bg(String s_bg) {
		this.s_bg = s_bg;
	}
}
