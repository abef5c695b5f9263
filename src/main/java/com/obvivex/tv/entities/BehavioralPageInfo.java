/*
 * Holds a list of BehavioralInfo records, each a set of public String fields; both the page and
 * each record extend VideoBasePageInfo.
 */
package com.obvivex.tv.entities;

import java.util.ArrayList;

public class BehavioralPageInfo extends VideoBasePageInfo {
	private static final long serialVersionUID = -2275657536876272821L;
	/**
	 * Starts as an empty list, so a new page can be iterated without a null check.
	 */
	public ArrayList<BehavioralInfo> behavioralList = new ArrayList<BehavioralPageInfo.BehavioralInfo>();
	
	public static class BehavioralInfo extends VideoBasePageInfo{
		private static final long serialVersionUID = -3575657526876272821L;
		public String bpic;
		public String lpic;
		public String id;
		public String videoId;
		public String allCount;
		public String classId;
		public String imageLink;
		public String title;
		public String states;
		public String updateTime;
		public String subTitle;
		public String source;
	}
}
