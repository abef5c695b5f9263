/*
 * Serializable holder for one resource entry of a video, with every field a string.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;

/**
 * 说明:影片多分辨率信息
 */
public class VideoDetailResourceInfo implements Serializable {

	private static final long serialVersionUID = -7394488104077660414L;
	public String description;
	public String id;
	public String high;
	public String link;
	public String states;
	public String allCount;
	/**
	 * Initialized to "0", so a new instance never has null here.
	 */
	public String deTitle = "0";
	public String key;
	public String bHiden;
	public String key_en;
	public String isTrailers;
	public String playerParam;// 播放参数
	public String orderNum;// 排序


}
