/*
 * Shared constants: intent extra keys, broadcast actions, timing values and date formats. The date
 * formats are single static ThreadSafeDateFormat instances, shared by every caller. Two action
 * strings carry platform broadcast action names; the others are app-specific.
 */
package com.obvivex.tv.common.utils;

public class Constants {

	/**
	 * All primitive and String constants here are compile-time constants, so their values are
	 * copied into every class that reads them. Changing one means recompiling those classes.
	 */
	public static final int LIST_VIEW_BACK_POSITION = 3;
	public static final String CATEGORY_POSITION_INTENT_FLAG = "categoryPosition";
	public static final String COLUMNTYPE_INTENT_FLAG = "columnType";
	public static final String COLUMNTAG_INTENT_FLAG = "columnTag";
	public static final String VIDEO_BASE_PAGE_INFO_FLAG = "videoBasePageInfo";
	
	public static final String TITLE_INTENT_FLAG = "title";
	public static final String REC_CHANNEL_VALUE_INTENT_FLAG = "recChannelValue";
	
	public static final String FOCUSIMAGE_INTENT_FLAG = "focusImage";
	public static final String LOGO_INTENT_FLAG = "logo";
	
	public static final boolean isDowloadApk = true;
	public static final boolean isTJWeiXin = false;
	public static final String DEFAULT_LOCAL_CITY = "北京";

	public static final String EXTRA_CURRENT_POSITION = "fragment.current.position";
	public static final String EXTRA_VIEWPAGER_COUNT = "viewpager.count";

	public static final String EXTRA_INTENT_XMPP_JSON_INFO = "intent.xmpp.json.info";
	public static final String EXTRA_INTENT_XMPP_VIDEO_ID = "intent.xmpp.video.id";
	public static final String EXTRA_INTENT_XMPP_NEW_MESSAGE = "intent.xmpp.new.message";
	public static final String ACTION_NEW_MESSAGE = "com.obvivex.tv.receivers.new.message";
	public static final String ACTION_NEW_DANMU_MESSAGE = "com.obvivex.tv.receivers.new.danmu.message";
	
	
	public static final String EXTRA_INTENT_USER_INFO = "intent.user.info";
	public static final String EXTRA_INTENT_USER_IS_LOGIN = "intent.user.is.login";

	public static final String EXTRA_INTENT_PARAM = "intent.param";

	public static final String FILE_NAME_DANMU = "sina_danmu";
	
	public static final long FLAY_SPEED = 200;
	public static final long FLAY_DELAY = 300;
	public static final int VIEW_PAGER_SCROLL_DURATION_500 = 500;
	public static final int VIEW_PAGER_SCROLL_DURATION_800 = 800;
	
	/**
	 * Names ending in 1 use '-' where the unsuffixed ones use '/'. DETAIL adds 24-hour time with
	 * seconds, and DETAIL2 drops the seconds.
	 */
	public static final ThreadSafeDateFormat FORMAT_DATE1 = new ThreadSafeDateFormat("yyyy-MM-dd");
	public static final ThreadSafeDateFormat FORMAT_DATE = new ThreadSafeDateFormat("yyyy/MM/dd");
	public static final ThreadSafeDateFormat FORMAT_DATE_DETAIL = new ThreadSafeDateFormat("yyyy/MM/dd HH:mm:ss");
	public static final ThreadSafeDateFormat FORMAT_DATE_DETAIL1 = new ThreadSafeDateFormat("yyyy-MM-dd HH:mm:ss");
	public static final ThreadSafeDateFormat FORMAT_DATE_DETAIL2 = new ThreadSafeDateFormat("yyyy-MM-dd HH:mm");
	public static final ThreadSafeDateFormat FORMAT_MONTH1 = new ThreadSafeDateFormat("MM-dd");
	public static final ThreadSafeDateFormat FORMAT_MONTH = new ThreadSafeDateFormat("MM/dd");
	public static final ThreadSafeDateFormat FORMAT_TIME = new ThreadSafeDateFormat("HH:mm");
	

	// ACTION广播
	public static final String ACTION_UPDATE_WEATHER = "com.obvivex.tv.receivers.updateWeatherReciver";
	/**
	 * Both values are platform broadcast action strings, so receivers registered with them get
	 * system broadcasts rather than app ones.
	 */
	public static final String ACTION_NET_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
	public static final String ACTION_NET_WIFI_STATE_CHANGED = "android.net.wifi.WIFI_AP_STATE_CHANGED";

	/**
	 * Extra keys for handing a video id and its class id to a detail screen.
	 */
	public static final String KANKEHEAPK_DETAILACTIVITY_VIDEO_ID = "obvivex_video_id";
	public static final String KANKEHEAPK_DETAILACTIVITY_VIDEO_CLASSID = "obvivex_video_classid";
}
