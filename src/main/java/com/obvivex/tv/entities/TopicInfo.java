/*
 * Holds one topic's id, name, description, image links and type, plus the TopicVideoInfo entries
 * that belong to it.
 */
package com.obvivex.tv.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:专辑单个item
 */
public class TopicInfo {

	public String id;
	public String name;
	public String description;
	public String bigImage;
	public String videoType;
	public String list;
	public String normalImgLink;
	public String imageLink;
	public String androidImgLink;
	
	/**
	 * Starts as an empty list, so callers can add videos without a null check.
	 */
	public List<TopicVideoInfo> videoList = new ArrayList<TopicVideoInfo>();
	
}
