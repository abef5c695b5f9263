/*
 * Holds one page of channel guide entries: paging values as strings and a list of OnlineEpgInfo
 * records, each with programme text fields.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class OnlineEpgPageInfo implements Serializable{
	
	private static final long serialVersionUID = 123123123L;
	
	public String currentPage;
	public String list;
	public String pageSize;
	public String systemTime;
	public String totalPage;
	public String totalrecords;
	
    /**
     * Starts empty, so a new page can be looped over before any entries are added.
     */
    public ArrayList<OnlineEpgInfo> onlineEpgInfo = new ArrayList<OnlineEpgInfo>();
    
    //频道信息
    public static class OnlineEpgInfo implements Serializable{
    	
    	private static final long serialVersionUID = 123123124L;

		public String bpic;
		public String chaneseName;
		public String classId;
		public String desc;//简介
		public String director;
		public String endTime;
		public String englishName;
		public String imageLink;
		public String intervalTime;
		public String title;
		public String videoId;
		public String lpic;
		public String actor;
		public String mpic;
		public String icon;
		/**
		 * now, next and percentage are plain text set from outside; nothing here keeps them
		 * consistent with startTime or endTime.
		 */
		public String now;
		public String next;
		public String percentage;
		public String startTime;
    }
}
