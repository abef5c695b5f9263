/*
 * Holds playback sources for one video in two forms: parallel string lists reached through getters
 * and setters, and two typed lists of per-source records. The private lists have no initializer,
 * so each getter returns null until its setter runs, while videoResourceInfos and
 * videoLocalResourceInfos start empty. Setters keep the exact list passed in and getters hand back
 * that same list, so changes a caller makes show up in this object.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoPlayUrl implements Serializable {
	private static final long serialVersionUID = 1L;
	public String list;
	private ArrayList<String> mClientUrl; // 手机客户端接口
	private ArrayList<String> mIphone;
	private String mWebSite;
	private ArrayList<String> met; // 视频时长
	private String mSourceName;
	private ArrayList<String> mst; // 视频大小
	private ArrayList<String> mHigh; // 显示画质程度
	private ArrayList<String> mLink;
	private ArrayList<String> headers; // 视频头

	private ArrayList<ArrayList<String>> mLinksList; // 视频多个分段地址

	public ArrayList<VideoPlayResourceInfo> videoResourceInfos = new ArrayList<VideoPlayUrl.VideoPlayResourceInfo>();
	public ArrayList<VideoLocalPlayResourceInfo> videoLocalResourceInfos = new ArrayList<VideoPlayUrl.VideoLocalPlayResourceInfo>();
	
	/**
	 * One remote source record. Besides the single link string it carries a links list, which has
	 * no initializer and stays null until assigned.
	 */
	public static class VideoPlayResourceInfo implements Serializable {

		private static final long serialVersionUID = 54783553614837622L;
		public String link;
		public String high;
		public String client_url;
		public String iphone;
		public String website;
		public String et;// 播放时长
		public String error;
		public String source;
		public String header;
		public String st;
		public ArrayList<String> links;
		public String orderNum; 
	}
	
	/**
	 * Local counterpart with a smaller field set. Its serialVersionUID equals that of
	 * VideoPlayResourceInfo, which is allowed because each class is checked separately.
	 */
	public static class VideoLocalPlayResourceInfo implements Serializable {

		private static final long serialVersionUID = 54783553614837622L;
		public String link;
		public String high;
		public String iphone;
		public String webSite;
		public String userAgent; // 视频头
		public String client_url;
		public String source;
		public ArrayList<String> links;
	}

	public ArrayList<String> getHeaders() {
		return headers;
	}

	public ArrayList<String> getMet() {
		return met;
	}

	public ArrayList<String> getMst() {
		return mst;
	}

	public ArrayList<String> getmClientUrl() {
		return mClientUrl;
	}

	public ArrayList<String> getmHigh() {
		return mHigh;
	}

	public ArrayList<String> getmIphone() {
		return mIphone;
	}

	public ArrayList<String> getmLink() {
		return mLink;
	}

	public ArrayList<ArrayList<String>> getmLinksList() {
		return mLinksList;
	}

	public String getmSourceName() {
		return mSourceName;
	}

	public String getmWebSite() {
		return mWebSite;
	}

	public void setHeaders(ArrayList<String> headers) {
		this.headers = headers;
	}

	public void setMet(ArrayList<String> met) {
		this.met = met;
	}

	public void setMst(ArrayList<String> mst) {
		this.mst = mst;
	}

	public void setmClientUrl(ArrayList<String> mClientUrl) {
		this.mClientUrl = mClientUrl;
	}

	public void setmHigh(ArrayList<String> mHigh) {
		this.mHigh = mHigh;
	}

	public void setmIphone(ArrayList<String> mIphone) {
		this.mIphone = mIphone;
	}

	public void setmLink(ArrayList<String> mLink) {
		this.mLink = mLink;
	}

	/**
	 * Replaces the whole list of segment lists; passing null makes getmLinksList return null.
	 */
	public void setmLinksList(ArrayList<ArrayList<String>> mLinksList) {
		this.mLinksList = mLinksList;
	}

	public void setmSourceName(String mSourceName) {
		this.mSourceName = mSourceName;
	}

	public void setmWebSite(String mWebSite) {
		this.mWebSite = mWebSite;
	}

}
