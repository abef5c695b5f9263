/*
 * Holds one page of programme entries for a channel: paging values as strings and a showList of
 * ShowInfo records that starts empty.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CurrentChannelEpgInfo implements Serializable{
	
	private static final long serialVersionUID = 1210684017931532243L;
	
	public String currentPage;
	public String list;
	public String pageSize;
	public String systemTime;
	public String totalPage;
	public String totalrecords;
	public List<ShowInfo> showList = new ArrayList<ShowInfo>();
	
	/**
	 * One programme entry; every field, including startTime, endTime and percentage, is text, so
	 * comparing times or computing progress needs parsing first.
	 */
	public static class ShowInfo implements Serializable{
		
		private static final long serialVersionUID = -506593280259456965L;
		
		public String actor;
		public String bpic;
		public String chaneseName;
		public String classId;
		public String desc;
		public String director;
		public String endTime;
		public String englishName;
		public String imageLink;
		public String intervalTime;
		public String lpic;
		public String mpic;
		public String startTime;
		public String title;
		public String videoId;
		public String next;
		public String now;
		public String percentage;
	}
}
