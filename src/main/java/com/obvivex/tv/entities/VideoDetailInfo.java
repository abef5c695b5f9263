/*
 * Serializable holder for one video's details, with every field a string.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;

/**
 * 影片详情
 */
public class VideoDetailInfo implements Serializable {
	/**
	 * The fixed version id keeps serialized copies readable while the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 5372011881928620138L;
	public String classId;
	public String id;
	public String title;
	public String imageLink;
	public String desc;
	public String bpic;
	public String year;
	public String score;
	public String allcount;
	public String states;
	public String director;
	public String actor;
	public String type;
	public String origion;
	public String details;
	public String classify;
	public String playCount;
	public String videoLength;
	public String playerParam;
	public String lpic;
	public String publishTime;
	public String updateTime;
	public String webSites;
	public String webId;	
	public String mpic;
	
	
	/**
	 * Prints sixteen fields, from classId through classify. The other nine (playCount,
	 * videoLength, playerParam, lpic, publishTime, updateTime, webSites, webId and mpic) are left
	 * out, so read those directly when debugging.
	 */
	@Override
	public String toString() {
		return "VideoDetailInfo [classId=" + classId + ", id=" + id
				+ ", title=" + title + ", imageLink=" + imageLink + ", desc="
				+ desc + ", bpic=" + bpic + ", year=" + year + ", score="
				+ score + ", allcount=" + allcount + ", states=" + states
				+ ", director=" + director + ", actor=" + actor + ", type="
				+ type + ", origion=" + origion + ", details=" + details
				+ ", classify=" + classify + "]";
	}
}
