/*
 * Carries one advert payload for a live channel: a yes/no flag, one featured advert, a list of
 * pushed adverts, a status code and a date text. The featured advert and each pushed advert use
 * two nested classes with the same fifteen fields and accessors but no shared type, so code that
 * handles both must treat them separately. All state is plain fields reached through getters and
 * setters with no checks, so unset fields keep Java defaults: null for objects, 0 for ints and
 * false for the flag. No call order is required.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;
import java.util.List;

public class AdvertOnliveInfo implements Serializable {
	
	/**
	 * False on a new instance; only setIsAdChannel changes it.
	 */
	private boolean isAdChannel;
	
	/**
	 * Null until setAdDemo is called, so callers reading the featured advert must handle a missing
	 * one.
	 */
	private AdDemoEntity adDemo;
	
	/**
	 * Null until set; the setter keeps the caller's list object rather than a copy, so later
	 * additions to that list appear here too. Serializing this object also serializes every list
	 * element.
	 */
	private List<PushAdListEntity> pushAdList;
	
	/**
	 * Top-level status, independent of the status held inside each advert entity; 0 when never
	 * set.
	 */
	private int status;
	
	/**
	 * Held as raw text; no parsing or format check happens in this class.
	 */
	private String date;

	public AdDemoEntity getAdDemo() {
		return adDemo;
	}

	public String getDate() {
		return date;
	}

	public List<PushAdListEntity> getPushAdList() {
		return pushAdList;
	}


	public int getStatus() {
		return status;
	}

	public boolean isAdChannel() {
		return isAdChannel;
	}

	public void setAdDemo(AdDemoEntity adDemo) {
		this.adDemo = adDemo;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setIsAdChannel(boolean isAdChannel) {
		this.isAdChannel = isAdChannel;
	}

	public void setPushAdList(List<PushAdListEntity> pushAdList) {
		this.pushAdList = pushAdList;
	}


	public void setStatus(int status) {
		this.status = status;
	}
	
	/**
	 * Featured advert record; a PushAdListEntity with the same values is still a different type,
	 * so moving data between them means copying field by field.
	 */
	public static class AdDemoEntity implements Serializable{
		
		private String adSearchName;
		
		private String adTbTit;
		
		private String adTitle;
		
		private String amout;
		
		private String content;
		
		/**
		 * id and itemId are ints and read 0 when nothing was set, while the String fields read
		 * null.
		 */
		private int id;
		
		/**
		 * Kept as a String, so callers testing it must compare contents with equals rather than
		 * ==.
		 */
		private String isDel;
		
		private int itemId;
		
		private String picUrl;
		
		private String recommendUrl;
		
		private String startTime;
		
		private int status;
		
		private String tbListUrl;
		
		private String url;
		
		private String videoUrl;

		public String getAdSearchName() {
			return adSearchName;
		}

		public String getAdTbTit() {
			return adTbTit;
		}

		public String getAdTitle() {
			return adTitle;
		}

		public String getAmout() {
			return amout;
		}

		public String getContent() {
			return content;
		}

		public int getId() {
			return id;
		}

		public String getIsDel() {
			return isDel;
		}

		public int getItemId() {
			return itemId;
		}

		public String getPicUrl() {
			return picUrl;
		}

		public String getRecommendUrl() {
			return recommendUrl;
		}

		public String getStartTime() {
			return startTime;
		}

		public int getStatus() {
			return status;
		}

		public String getTbListUrl() {
			return tbListUrl;
		}

		public String getUrl() {
			return url;
		}

		public String getVideoUrl() {
			return videoUrl;
		}

		public void setAdSearchName(String adSearchName) {
			this.adSearchName = adSearchName;
		}

		public void setAdTbTit(String adTbTit) {
			this.adTbTit = adTbTit;
		}

		public void setAdTitle(String adTitle) {
			this.adTitle = adTitle;
		}

		public void setAmout(String amout) {
			this.amout = amout;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setIsDel(String isDel) {
			this.isDel = isDel;
		}

		public void setItemId(int itemId) {
			this.itemId = itemId;
		}

		public void setPicUrl(String picUrl) {
			this.picUrl = picUrl;
		}

		public void setRecommendUrl(String recommendUrl) {
			this.recommendUrl = recommendUrl;
		}

		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setTbListUrl(String tbListUrl) {
			this.tbListUrl = tbListUrl;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setVideoUrl(String videoUrl) {
			this.videoUrl = videoUrl;
		}
		
	}
	
	/**
	 * Element type of pushAdList; it mirrors AdDemoEntity field for field, so a field added to one
	 * is absent from the other until it is added there too.
	 */
	public static class PushAdListEntity implements Serializable{
		
		private String adSearchName;
		
		private String adTbTit;
		
		private String adTitle;
		
		private String amout;
		
		private String content;
		
		private int id;
		
		/**
		 * Same String-typed value as in AdDemoEntity; compare it by content.
		 */
		private String isDel;
		
		private int itemId;
		
		private String picUrl;
		
		private String recommendUrl;
		
		private String startTime;
		
		private int status;
		
		private String tbListUrl;
		
		private String url;
		
		private String videoUrl;

		public String getAdSearchName() {
			return adSearchName;
		}

		public String getAdTbTit() {
			return adTbTit;
		}

		public String getAdTitle() {
			return adTitle;
		}

		public String getAmout() {
			return amout;
		}

		public String getContent() {
			return content;
		}

		public int getId() {
			return id;
		}

		public String getIsDel() {
			return isDel;
		}

		public int getItemId() {
			return itemId;
		}

		public String getPicUrl() {
			return picUrl;
		}

		public String getRecommendUrl() {
			return recommendUrl;
		}

		public String getStartTime() {
			return startTime;
		}

		public int getStatus() {
			return status;
		}

		public String getTbListUrl() {
			return tbListUrl;
		}

		public String getUrl() {
			return url;
		}

		public String getVideoUrl() {
			return videoUrl;
		}

		public void setAdSearchName(String adSearchName) {
			this.adSearchName = adSearchName;
		}

		public void setAdTbTit(String adTbTit) {
			this.adTbTit = adTbTit;
		}

		public void setAdTitle(String adTitle) {
			this.adTitle = adTitle;
		}

		public void setAmout(String amout) {
			this.amout = amout;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setIsDel(String isDel) {
			this.isDel = isDel;
		}

		public void setItemId(int itemId) {
			this.itemId = itemId;
		}

		public void setPicUrl(String picUrl) {
			this.picUrl = picUrl;
		}

		public void setRecommendUrl(String recommendUrl) {
			this.recommendUrl = recommendUrl;
		}

		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setTbListUrl(String tbListUrl) {
			this.tbListUrl = tbListUrl;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setVideoUrl(String videoUrl) {
			this.videoUrl = videoUrl;
		}
		
	}
	
}
