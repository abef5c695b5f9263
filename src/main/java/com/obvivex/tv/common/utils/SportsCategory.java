/*
 * Holds string names for sports sub-categories. The names are static, so the Constants host that
 * the constructor stores is not needed to read them. NEWS has the same value as CategoryName.NEWS.
 */
package com.obvivex.tv.common.utils;

public class SportsCategory {
	
	public static final String CBA = "cba";    //cba
	public static final String NBA = "nba";    //nba
	public static final String FOOTBALL = "football"; //足球
	public static final String TENNIS = "tennis";     //网球
	public static final String GOLF = "golf";     //高尔夫
	public static final String F1 = "f1";       //F1
	public static final String NEWS = "news";                 //体育新闻
	public static final String ZONGHE = "zonghe";	//综合
	final Constants host;
	public SportsCategory(Constants host) {
		this.host=host;
	}

}
