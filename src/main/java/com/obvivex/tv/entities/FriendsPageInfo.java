/*
 * Holds one page of user records: paging values as strings and an infoList of FriendInfo entries
 * that starts empty.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FriendsPageInfo implements Serializable{
	
	private static final long serialVersionUID = 2532034930727397285L;
	public String currentPage;
	public String list;
	public String pageSize;
	public String systemTime;
	public String totalPage;
	public String totalrecords;
	
	public List<FriendInfo> infoList = new ArrayList<FriendsPageInfo.FriendInfo>();
	
	/**
	 * One user record with sixteen public String fields, including age, birthday and sex kept as
	 * text; its version id differs from the page's, so each class is versioned separately.
	 */
	public static class FriendInfo implements Serializable{
		
		private static final long serialVersionUID = 2532034930727397284L;
		
		public String id;
		public String platForm;
		public String userId;
		public String avatarImgLink;
		public String code;
		public String username;
		public String time;
		public String sex;
		public String userpwd;
		public String pwd;
		public String registorTime;
		public String lastLoginTime;
		public String age;
		public String birthday;
		public String email;
		public String addFlag;
		
	}
}
