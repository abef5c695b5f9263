package com.obvivex.tv.entities;

/**
 * Ten public string fields describing one news entry, with no validation, conversion or behaviour.
 */
public class NewsItem {
	public String code;
	public String id;
	public String image;
	public String linkUrl;
	public String date;
	public String time;
	public String title;
	public String updateTime;
	public String source;
	public String subName;
}
