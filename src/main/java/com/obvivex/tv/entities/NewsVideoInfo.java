/*
 * Holds one news video as fourteen public String fields.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;

public class NewsVideoInfo implements Serializable{

	private static final long serialVersionUID = -2275607526876272821L;
	
	public String image;
	public String idx;
	public String id;
	/**
	 * website_en, website_zh, webSite_en_name and webSite_zh_name are four independent fields;
	 * none is derived from another.
	 */
	public String website_en;
	public String url;
	public String title;
	public String mark;
	public String webSite_zh_name;
	public String playCount;
	public String description;
	public String videoType;
	public String video_length;
	public String website_zh;
	public String webSite_en_name;
}
