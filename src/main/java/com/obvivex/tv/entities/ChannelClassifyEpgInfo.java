/*
 * Holds paging values as strings plus a parent channel list, and defines ChildChannel, the
 * per-channel record with its stream sources.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelClassifyEpgInfo {
	public String currentPage;
	public String list;
	public String pageSize;
	public String systemTime;
	public String totalPage;
	public String totalrecords;
	public List<ChannelClassifyInfo2> parentChannelList = new ArrayList<ChannelClassifyInfo2>();
	
	public static class ChildChannel implements Serializable{

		private static final long serialVersionUID = -5972353258006529083L;
		
		public  String zh_name;
		public  String channelId;
		public  String en_name;
		public  String city;
		public  String title;
		public  String m3u8;
		public  String icon;
		public  String m3u8Json;
		/**
		 * Begins empty; entries are OnliveSource objects, which are Serializable, so a
		 * ChildChannel serializes together with its sources.
		 */
		public List<OnliveSource> m3u8List = new ArrayList<OnliveSource>();
		
	}
}
