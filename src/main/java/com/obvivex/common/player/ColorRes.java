/*
 * Republishes R.color values as public int constants under the same names; SourceGridAdapter, for
 * one, passes ColorRes.green and ColorRes.white to Resources.getColor to tint grid titles. Each
 * constant takes the value of its R.color field; if that field is a compile-time constant, Java
 * inlines the number into every caller, so callers compiled against an older value keep it until
 * they are rebuilt. The class has no methods and no state beyond these constants.
 */
package com.obvivex.common.player;

/**
 * Final, so no subclass can add to or hide these constants.
 */
public final class ColorRes {
	/** 透明 */
	public final static int transparent = R.color.transparent;
	/** 黑色 */
	public final static int black = R.color.black;
	/** 蓝色 */
	public final static int blue = R.color.blue;
	/** 绿色 */
	public final static int green = R.color.green;
	/** 红色 */
	public final static int red = R.color.red;
	/** 黄色 */
	public final static int yellow = R.color.yellow;
	/** 蓝色标题栏 */
	public final static int title = R.color.title;
	/** 高亮 */
	public final static int higtlight = R.color.higtlight;
	/**
	 * Constants without a note work the same way as the rest: one field of R.color, copied
	 * unchanged under its own name.
	 */
	public final static int durationtext = R.color.durationtext;
	/** 背景色 of 分类 */
	public final static int background = R.color.background;
	/** epg绿色背景 */
	public final static int green_epg = R.color.green_epg;
	/** 白色 */
	public final static int white = R.color.white;
	/** 头部背景色 */
	public final static int header_bg_common =R.color.header_bg_common;
	/**  标题字体色*/
	public final static int title_txt_color=R.color.title_txt_color;
	public final static int ring_color=R.color.ring_color;
	public final static int circle_color=R.color.circle_color;
	/**绿色文字*/
	public final static int font_green=R.color.font_green;
	public final static int font_white=R.color.font_white;
	public final static int font_gray=R.color.font_gray;
	public final static int background_black_blue = R.color.background_black_blue;
	/** VideoPlayer播放前暂停的画面颜色灰色*/
	public final static int vp_control_seekbar_bgcolor_gray=R.color.vp_control_seekbar_bgcolor_gray;
	/** VideoPlayer播放时的开始键间Bar已经播放部位的颜色 绿色*/
	public final static int video_played_color=R.color.video_played_color;
	/** VideoPlayer播放时的开始键间Bar准备播放部位的颜色 浅灰色*/
	public final static int video_willplaying_color=R.color.video_willplaying_color;
	/** VideoPlayerOnliveActivity 顶部的播放左边以前的列表字号 白色*/
	public final static int onlive_played_color=R.color.onlive_played_color;
	/** VideoPlayerOnliveActivity 顶部的播放左边以后的列表字号   绿色*/
	public final static int onlive_willplaying_color=R.color.onlive_willplaying_color;
	/** 播放界面的时间字体颜色*/
	public final static int player_time_color=R.color.player_time_color;
	/** 直播列表     line list一些背景色*/
	public final static int onlive_epg_bg=R.color.onlive_epg_bg;
	public final static int bright=R.color.bright;
	public final static int mediacontroller_bg= R.color.mediacontroller_bg;
	public final static int mediacontroller_bg_pressed= R.color.mediacontroller_bg_pressed;
}
