/*
 * Holds one media record as twenty-eight public String fields with no methods.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;

public class MusicInfo implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public String bpic;
	public String id;
	public String publishTime;
	public String hpic;
	public String mpic;
	public String lastUpdateTime;
	public String image;
	public String title;
	public String alias;
	/**
	 * Score, year and rank are text, so ordering them as numbers needs parsing.
	 */
	public String score;
	public String year;
	public String description;
	public String updateTime;
	/**
	 * web_url and webUrl further down are two separate fields; setting one leaves the other
	 * unchanged.
	 */
	public String web_url;
	public String webSite_zh;
	public String webSite_en;
	public String lpic;
	public String region;
	public String type;
	
	public String videoType;
	public String category;
	public String actor;
	public String rank;
	public String flag;
	public String webUrl;
	public String bigImg;
	public String value;
	public String floating;
	
}
