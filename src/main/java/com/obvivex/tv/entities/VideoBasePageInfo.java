/*
 * Holds one page of video listing data: paging values and the system time as strings, plus several
 * typed lists. All of the lists are created empty, so a page with no entries reads as empty rather
 * than null. Nested VideoBaseInfo is the common item record; Topic and OnLineInfo extend it with
 * extra fields, and VideoRecommendItuPageInfo extends the page itself with a keyed map of item
 * lists. Every class here implements Serializable with its own fixed version id.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoBasePageInfo  implements Serializable{
	public VideoBasePageInfo(){
		
	}
	
	private static final long serialVersionUID = -2275657526876272821L;
	public String currentPage;
	public String pageSize;
	public String totalrecords;
	public String totalPage;
	public String list;
	public String type;
	public String systemTime;
	public List<VideoBaseInfo> videoBaseInfo = new ArrayList<VideoBaseInfo>();
	public List<NewsVideoInfo> hotVideoInfo = new ArrayList<NewsVideoInfo>();
	public List<Topic> topicInfo = new ArrayList<Topic>();
	public List<NewsNavigation> newsNavigationInfo = new ArrayList<NewsNavigation>();
	public ArrayList<MusicInfo> musicsInfo = new ArrayList<MusicInfo>();
	public ArrayList<String> collectList = new ArrayList<String>();
	
	/**
	 * Common item record in which all fields are strings except section, an int that defaults to 0
	 * when never set.
	 */
	public static class VideoBaseInfo implements Serializable{
		private static final long serialVersionUID = -2275607526876272821L;
		public String type;
		public String id;
		public String title;
		public String alias;
		public String director;
		public String year;
		public String score;
		public String allcount;
		public String mpic;
		public String hpic;
		public String subTitle;
		public String classify;
		public String videoId;
		public String videoType;
		public String webId;
		public String bgImage;
		public String description;
		public String name;
		public String actor;
		public String imageLink;
		public String classId;
		public String origion;
		public String bigImage;
		public String localImageMid;
		public String word;
		public String states;
		public String desc;
		public int section;//期数
		public String breakPoint;//断点
		public String lpic;
		public String source;
		public String bpic;
		public String bePlay;
	}
	
	/**
	 * Redeclares name, id and videoType, which hides the inherited fields of the same names. Code
	 * holding a VideoBaseInfo reference reads the parent copies, not these.
	 */
	public static class Topic extends VideoBaseInfo{
		private static final long serialVersionUID = -2475607526876272822L;
		public String name;
		public String id;
		public String normalImgLink;
		public String horiImgLink;
		public String androidImgLink;
		public String videoType;
	}
	
	/**
	 * Like Topic, redeclares director, actor, videoId and videoType, hiding the inherited ones. It
	 * also adds an epgPageInfo object and an epgList that starts empty.
	 */
	public static class OnLineInfo extends VideoBaseInfo {
		private static final long serialVersionUID = -2275607526876272822L;
		public OnlineEpgPageInfo epgPageInfo;
		public List<EpgProgram> epgList = new ArrayList<EpgProgram>();
		public String rank;
		public String director;
		public String actor;
		public String floating;
		public String epgs;
		public String value;
		public String channelType;
		public String videoId;
		public String videoType;
		
	}
	
	public static class VideoRecommendItuPageInfo extends  VideoBasePageInfo{
		private static final long serialVersionUID = -3275657526876272821L;
		/**
		 * Maps a key to a list of items and starts empty; get on a missing key returns null.
		 */
		public HashMap<String,ArrayList<VideoBaseInfo>> hasMapVideoBaseInfo = new HashMap<String,ArrayList<VideoBaseInfo>>();
	}
}
