/*
 * String keys for preference entries, grouped by screen: system settings, login, player settings,
 * startup images, live channel state, weather and XMPP credentials. Each value is the stored key
 * itself, so changing a string leaves data saved under the old text unreachable.
 */
package com.obvivex.tv.common.utils;

/**
 * Every member is a public static final String, so its value is copied into callers at compile
 * time; changing one needs a full rebuild of those callers.
 */
public class PreferenceKeys2 {
	  public static final String SHARED_REGULATION="regulation";
	  /**
	     * 主界面设置-开机自动启动设置
	     */
	    public static final String SYS_SETUP_AUTO_STARTUP="sys.auto.startup";
	    /**
	     * 主界面设置-消息提醒设置
	     */
	    public static final String SYS_SETUP_MESSAGE_REMINDER="sys.message.reminder";
	    /**
	     * 主界面设置-默认首页设置
	     */
	    public static final String SYS_SETUP_HOME_PAGE="sys.home.page";
	    /**
	     * 用户登录
	     */
	    public static final String SHARED_PASSWORD="password";
	    /**
	     * Login type, user id and token are stored under these keys beside SHARED_PASSWORD.
	     */
	    public static final String SHARED_LOGIN_TYPE="login.type";
	    public static final String SHARED_USERID="user.id";
	    public static final String SHARED_TOKEN="token";
		/**
		 * 全局的
		 */
		public static final String PLAYER_SETUP_AUTO_STARTUP_PLAYER_KEY="video.auto_startUp.player";
		/**
		 * Paired with PLAYER_SETUP_AUTO_STARTUP_PLAYER_KEY; both are plain key strings, and
		 * nothing here links them.
		 */
		public static final String PLAYER_SETUP_AUTO_STARTUP_PLAYER_VALUE="video.auto_startUp.start.player";
	    /**
	     * 视频播放设置-默认输入法设置
	     */
	    public static final String PLAYER_SETUP_DEFAULT_INPUT="video.default_input";
	    /**
	     * 视频播放设置-弹幕显示
	     */
	    public static final String PLAYER_SETUP_ISSHOW_DANMU="video.isshow.danmu";
	    /**
	     * 视频播放设置-视频默认缩放
	     */
	    public static final String PLAYER_SETUP_VIDEO_SCALE="video.scale";
	    /**
	     * 视频播放设置-视频默认解码方式
	     */
	    public static final String PLAYER_SETUP_VIDEO_PLAYER_TYPE="video.player.type";
	    /**
	     * 视频播放设置-在线视频默认解码方式
	     */
	    public static final String PLAYER_SETUP_VIDEO_ONLINE_PLAYER_TYPE="video.online.player.type";
	    /**
	     * 视频播放设置-视频清晰度
	     */
	    public static final String PLAYER_SETUP_VIDEO_ARTICULATION="video.articulation";
	    /**
	     * 视频播放设置-视频跳过片头片尾时间
	     */
	    public static final String PLAYER_SETUP_VIDEO_JUMPTITLES="video.jump.titles";
	    /**
	     * 视频播放设置-自动开机设置
	     */
	    public static final String PLAYER_SETUP_AUTO_STARTUP="video.auto_startUp";
	    /**
	     * 视频播放设置-默认首页设置
	     */
	    public static final String PLAYER_SETUP_DEFAULT_HOMEPAGE="video.default.home.page";
	
	  /**
	   * 入口程序提供的启动图广告
	   */
	  public static final String IMAGE_WELCOME_URL="image.welcome.url";
	  /**
	   * Background image URL key, stored beside the welcome image URL above.
	   */
	  public static final String IMAGE_BACKGROUND_URL="image.background.url";
	  
	  /**
	   * 程序设置首次界面
	   */
	  public static final String SHARED_SETTING_PREFERENCE_INITED="setting_preference_inited";
	  
	  /**
	   * 崩溃日志sp
	   */
	  public static final String SHARED_CRASH="crash_logger";
	  
	  
	  /**
	   * 直播界面
	   */
	  public static final String INTENT_TO_EPG_ACTIVITY_FLAG="intent_to_epg_activity_FLAG";
	  /**
	   * 当前直播的父节点下标
	   */
	  public static final String SHARED_CURRENT_PARENT_INDEX="parent_index";
	  /**
	   * Class id and video id of the current live EPG entry, kept beside parent_index under
	   * separate keys.
	   */
	  public static final String SHARED_CURRENT_ONLIVE_EPG_CLASSID="current_epg_class_id";
	  public static final String SHARED_CURRENT_ONLIVE_EPG_VIDEOID="current_epg_video_id";
	  
	  /**
	   * 收藏、我的播单会员更新标记
	   */
	  public static final String SHARED_UPDATE_DOT="shared_update_dot";
	  
	  /**
	   * 用户本地城市
	   */
	  
	  public static final String SHARED_USER_LOCAL_CITY="user_local_city";
	  /**
	   * 上次直播频道
	   */
	  public static final String LAST_CHANNEL="last_channel";
	  
	  
	  /**
	   * 天气晴
	   */
	  public static final String WEATHER_QING="weather.qing";
	  /**
	   * 天气阴
	   */
	  public static final String WEATHER_YING="weather.ying";
	  /**
	   * 天气云
	   */
	  public static final String WEATHER_YUN="weather.yun";
	  /**
	   * 天气雨
	   */
	  public static final String WEATHER_YU="weather.yu";
	  /**
	   * 天气霾
	   */
	  public static final String WEATHER_MAI="weather.mai";
	  /**
	   * 天气雪
	   */
	  public static final String WEATHER_XUE="weather.xue";
	  /**
	   * 视频详情页面的海报高度
	   */
	  public static final String VIDEO_DETAILS_BG_HEIGHT="video_details_bg_height";
	  
	  
		/**
		 * 获取用户名
		 */
		public static final String XMP_USERNAME="xmpusername";
		/**
		 * 获取密码
		 */
		public static final String XMP_PASSWORD="xmppassword";
}
