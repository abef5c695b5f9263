/*
 * Holds short type codes for videos. getVideoType maps some of these codes to channel names in
 * CategoryName.
 */
package com.obvivex.tv.common.utils;

/**
 * 影片类型代码    
 */
public class VideoTypeCode {
	public static final String FILM = "M"; //电影
	public static final String TV = "T";	//电视剧
	public static final String ARTS = "E"; //综艺
	public static final String ANIME = "C"; //动漫
	public static final String DOCUMENTARY = "D"; //纪录片
	public static final String TOPIC = "S";    //专题
    /**
     * TOPIC1 shares the topic label of TOPIC, but getVideoType maps it to CategoryName.WARDS, not
     * to TOPIC.
     */
    public static final String TOPIC1 = "W";    //专题
	public static final String CHILD_TECH = "CT";  //少儿科教
	public static final String OLDER = "O";			//老年
	public static final String CUSTOM = "DF"; // 私人定制
	
	public static final String MUSIC = "mv";		//音乐电视
	public static final String INFORMATION = "information";		//资讯
	public static final String JOY = "joy";		//娱乐
	public static final String DEFAULT = "default"; 
	public static final String SPORT = "SP";//体育
	public static final String STAR = "ST";//明星
	/**
	 * equals is called on the constant, so a null code is allowed and gives "". Matching is
	 * case-sensitive. For example, "CT" gives "childTech" and "W" gives "wards", but "m", "DF",
	 * "mv", "SP" and any unknown code give an empty string.
	 */
	public static String getVideoType(String videoTypeCode){
		String videoType="";
		if(VideoTypeCode.FILM.equals(videoTypeCode)){
			videoType=CategoryName.FILM;
		}else if(VideoTypeCode.TV.equals(videoTypeCode)){
			videoType=CategoryName.TV;
		}else if(VideoTypeCode.ARTS.equals(videoTypeCode)){
			videoType=CategoryName.ARTS;
		}else if(VideoTypeCode.ANIME.equals(videoTypeCode)){
			videoType=CategoryName.ANIME;
		}else if(VideoTypeCode.DOCUMENTARY.equals(videoTypeCode)){
			videoType=CategoryName.DOCUMENTARY;
		}else if(VideoTypeCode.TOPIC.equals(videoTypeCode)){
			videoType=CategoryName.TOPIC;
		}else if(VideoTypeCode.CHILD_TECH.equals(videoTypeCode)){
			videoType=CategoryName.CHILD_TECH;
		}else if(VideoTypeCode.OLDER.equals(videoTypeCode)){
			videoType=CategoryName.OLDER;
		}else if(VideoTypeCode.TOPIC1.equals(videoTypeCode)){
			videoType=CategoryName.WARDS;
		}
		return videoType;
	}
}
