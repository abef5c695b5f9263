/*
 * Holds string names for channels and their sub-categories; VideoTypeCode.getVideoType returns
 * some of them. Several names share one value, so a value alone cannot tell which constant it came
 * from.
 */
package com.obvivex.tv.common.utils;

/**
 * 频道Name
 */
public class CategoryName {
	public static final String ALL = "all";
	public static final String FILM = "film";
	public static final String TV = "tv";
	public static final String ARTS = "arts";
	public static final String ANIME = "anime";
	public static final String DOCUMENTARY = "documentary";
	public static final String CHILD_TECH = "childTech";
	public static final String OLDER = "older";
	public static final String CUSTOM = "custom";
	public static final String TOPIC = "topic";
	public static final String INFORMATION = "information";		//资讯
	public static final String JOY = "joy";		//娱乐
	/**
	 * JOY_MUSIC and MUSIC are both "music", so a check against either one matches both.
	 */
	public static final String JOY_MUSIC = "music";		//娱乐-音乐
	/**
	 * JOY_arts has the same value, "arts", as ARTS.
	 */
	public static final String JOY_arts = "arts";		//娱乐-艺术
	public static final String JOY_INTERNET = "internet";		//娱乐-网络
	/**
	 * JOY_STAR and STAR are both "star".
	 */
	public static final String JOY_STAR = "star";		//娱乐-明星
	public static final String JOY_MOVIE = "movie";		//娱乐-电影
	public static final String JOY_FUN = "fun";		//娱乐-趣事
	final Constants host;
	
	/**
	 * All the names are static, so reading them needs no instance. The Constants reference is only
	 * stored here.
	 */
	public CategoryName(Constants host) {
		this.host=host;
	}

    /**
     * NEWS and INFORMATION_NEWS are both "news", so comparing with one also matches the other.
     */
    public static final String NEWS = "news";   //体育新闻
    public static final String SPORTS = "sports";//体育
    
    public static final String WARDS = "wards";//金榜
    public static final String MUSIC = "music";//音乐电视
    public static final String STAR = "star";//明星


	//资讯
	public static final String INFORMATION_NEWS = "news";		//资讯-新闻
	public static final String INFORMATION_TECH = "tech";		//资讯-科技
	public static final String INFORMATION_CAR = "car";		//资讯-汽车
	public static final String INFORMATION_MILI = "mili";		//资讯-军事
	public static final String INFORMATION_FINA = "fina";		//资讯-财经
	public static final String INFORMATION_FASHION = "fashion";		//资讯-时尚
}
