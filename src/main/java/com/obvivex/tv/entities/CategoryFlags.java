package com.obvivex.tv.entities;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * These flags are public static and not final, so any code can reassign them at runtime.
 */
public class CategoryFlags {
	public static String HOME_FLAG = "home";// 首页
	public static String NEWSSUB_FLAG = "newssub";// 午间新闻
	public static String LIVE_FLAG = "live";// 直播
	public static String CATEGORY_FLAG = "category";// 推荐
	public static String MOVIE_FLAG = "movie";// 电影
	public static String TV_FLAG = "tv";// 电视剧
	public static String ARTS_FLAG = "arts";// 综艺
	public static String COMIC_FLAG = "comic";// 动漫
	public static String DOCUMENTARY_FLAG = "documentary";// 纪录片
	public static String TOPIC_FLAG = "topic";// 专辑
	public static String CHILDREN_FLAG = "children";// 儿童
	public static String OLDER_FLAG = "older";// 老年人
	public static String OTHER = "other";// 其他
	
	public String home;// 首页
	public String newssub;// 午间新闻
	public String live;// 直播
	public String category;// 推荐
	public String movie;// 电影
	public String tv;// 电视剧
	public String arts;// 综艺
	public String comic;// 动漫
	public String documentary;// 纪录片
	public String topic;// 专辑
	public String children;// 儿童
	public String older;// 老年人
	public String other;// 其他
	
	/**
	 * Starts empty; keys are not checked against the flags above.
	 */
	public HashMap<String,ArrayList<VideoBasePageInfo.VideoBaseInfo>>  specialHashMap = new HashMap<String, ArrayList<VideoBasePageInfo.VideoBaseInfo>>();
}
