/*
 * Flat holder of one video entry inside a topic, with every attribute, including counts, scores
 * and times, kept as a string.
 */
package com.obvivex.tv.entities;

public class TopicVideoInfo {

	public String id;							   
	public String director;			
	public String imageLink;		
	public String title;			
	public String alias;			
	/**
	 * Scores and counts are strings, so callers must parse them before any arithmetic or
	 * comparison.
	 */
	public String score;		
	public String playCount;
	public String videoLength;
	public String allcount;	   		
	public String origion;
	public String details;
	public String states;	
	public String year;
	public String lpic;
	public String mpic;
	public String bpic;
	public String classify;
	public String channel_en; 			
	public String channel_zh;			
	public String classId;			
	public String videoId;		
	public String videoType;
	public String desc;
	public String webId;
	public String publishTime;
	public String updateTime;
	public String actor;
	public String type;
	public String douban_score;
	public String webSites;

}
