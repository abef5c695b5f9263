/*
 * Wraps a list of image-pair records, each holding two strings, bg and s_bg, behind plain getters
 * and setters.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;
import java.util.List;

public class BackGroundInfos implements Serializable {

	/**
	 * Null until setJSONObjectList runs; the setter keeps the given list itself, not a copy.
	 */
	private List<BackGroundInfo> JSONObjectList;

	public List<BackGroundInfo> getJSONObjectList() {
		return JSONObjectList;
	}

	public void setJSONObjectList(List<BackGroundInfo> jSONObjectList) {
		JSONObjectList = jSONObjectList;
	}
	
	public static class BackGroundInfo implements Serializable{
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
	
	
}
