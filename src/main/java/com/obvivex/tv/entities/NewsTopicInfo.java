/*
 * Describes one news topic with text fields and a NewsItem list that stays null until assigned.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;
import java.util.List;

public class NewsTopicInfo implements Serializable{

	public String addTime;
	public String description;
	public String detail;
	public String id;
	public String image;
	public List<NewsItem> newsList;
	public String subImage;
	public String subName;
	public String timeLine;
	public String title;
}
