/*
 * Republishes R.id values as public int constants under the same names, for looking views up in
 * inflated layouts. SourceGridAdapter relies on two of them: in each new load_source_gv_item row
 * it finds load_source_gv_item_iv and load_source_gv_item_text and casts them to ImageView and
 * TextView, so those ids must name views of those types in that layout, or the cast throws
 * ClassCastException. The class has no methods or state.
 */
package com.obvivex.common.player;

/**
 * Final, so no subclass can hide these constants.
 */
public final class IdRes {

	/**surfaceVideoPlayerView */
	public final static int surfaceVideoPlayerView = R.id.surfaceVideoPlayerView;
	/**surfaceMediaPlayerView */
	public final static int surfaceMediaPlayerView = R.id.surfaceMediaPlayerView;
	/**  播放控制上面的 切换到正在播放的 源中去的  的 Text 界面*/
	public final static int changevidesource_info = R.id.changevidesource_info;
	/**  媒体控制界面最外层layout */
	public final static int playcontrol = R.id.playcontrol;
	/**  视频控制界面中部 loading 转动图片*/
	public final static int play_progressBarl = R.id.play_progressBarl;
	/**  videoPlayer图片 流程加载错误信息显示 */
	public final static int image = R.id.image;
	/**
	 * A separate constant from vp_control_playpause_image, reading a different R.id field.
	 */
	public final static int mediacontroller_play_pause = R.id.mediacontroller_play_pause;
	/**VideoPlayerOnliveActivity 开始播放控制*/
	public final static int vp_control_playpause_image = R.id.vp_control_playpause_image;
	/**VideoPlayerOnliveActivity 缓冲播放中部显示界面*/
	public final static int vp_seek_time = R.id.vp_seek_time;
	/**
	 * The mediacontroller_ ids for current time, total time, file name and seek bar have no notes;
	 * each forwards its R.id field unchanged.
	 */
	public final static int mediacontroller_time_current = R.id.mediacontroller_time_current;
	public final static int mediacontroller_time_total = R.id.mediacontroller_time_total;
	public final static int mediacontroller_file_name = R.id.mediacontroller_file_name;
	public final static int mediacontroller_seekbar = R.id.mediacontroller_seekbar;
	/**
	 * load_layout and progress_text likewise carry no notes and forward their R.id fields.
	 */
	public final static int load_layout = R.id.load_layout;
	public final static int progress_text = R.id.progress_text;
	/** 缓冲显示界面setting去设置*/
	public final static int action_settings = R.id.action_settings;
	/** VideoPlayerOnliveActivity 切换源*/
	public final static int vp_onlive_source_text = R.id.vp_onlive_source_text;
	/** VideoPlayerOnliveActivity 网速*/
	public final static int vp_onlive_network_text = R.id.vp_onlive_network_text;
	/** VideoPlayerOnliveActivity 直播源读取中progressBar*/
	public final static int vp_video_loading = R.id.vp_video_loading;
	/** VideoPlayerOnliveActivity 直播播放中部控制的转动图片*/
	public final static int vp_onlive_loading = R.id.vp_onlive_loading;
	/**
	 *  第一个显示的loading 第一次
	 */
	public final static int loadprogressbar = R.id.loadprogressbar;
	/**
	 * VideoPlayerActivity 全屏 第一次load fragment 透明背景图
	 */
	public final static int loadbackground_image = R.id.loadbackground_image;
	/**
	 * VideoPlayerActivity 全屏 第一次load fragment
	 */
	public final static int load_linear = R.id.load_linear;
	/**
	 *  VideoPlayerActivity 全屏播放 控制键头部的 title
	 */
	public final static int loadplay_title = R.id.loadplay_title;
	/**
	 *  VideoPlayerActivity 网络加载中的信息
	 */
	public final static int loadinfo = R.id.loadinfo;
	/**
	 * GridView
	 */
	public final static int load_source_gv = R.id.load_source_gv;
	/** VideoPlayerActivity playcontinue load linear and  errorlinear*/
	public final static int load_linear_playcontinueagain = R.id.load_linear_playcontinueagain;
	/**
	 *  VideoPlayerActivity 错误信息的操作 linear
	 */
	public final static int load_errorInfo_linear = R.id.load_errorInfo_linear;
	/**
	 * VideoPlayerActivity 错误信息
	 */
	public final static int load_errorInfo = R.id.load_errorInfo;
	/**
	 * VideoPlayerActivity load错误信息界面 播放重新播放和 手动选择
	 */
	public final static int videoload_playcontinue = R.id.videoload_playcontinue;
	/**
	 * VideoPlayerActivity load错误信息界面 播放重新播放和 手动选择
	 */
	public final static int videoload_playagain = R.id.videoload_playagain;

	/**
	 * Looked up by SourceGridAdapter.getView in each newly inflated row and cast to ImageView; if
	 * the row has no view with this id, holder.icon stays null for that row.
	 */
	public final static int load_source_gv_item_iv=R.id.load_source_gv_item_iv;
	/**
	 * Looked up the same way and cast to TextView; a missing view leaves holder.title null, and
	 * getView then throws NullPointerException at its setTextColor call.
	 */
	public final static int load_source_gv_item_text=R.id.load_source_gv_item_text;
	public final static int local=R.id.local;
	public final static int localplay_info=R.id.localplay_info;
	public final static int vp_control_play_time = R.id.vp_control_play_time;
	public final static int vp_control_play_title = R.id.vp_control_play_title;
	public final static int vp_control_onliveplay_title = R.id.vp_control_onliveplay_title;
	/**
	 * Written as public static final rather than public final static; Java treats the two modifier
	 * orders the same.
	 */
	public static final int vp_control_playtitle_time = R.id.vp_control_playtitle_time;

	public static final int video_root_view_new = R.id.video_root_view_new;
	/** Option bar of the picture viewer and its buttons. */
	public static final int picture_control_bar = R.id.picture_control_bar;
	/**
	 * The zoom, rotate and close option ids sit under picture_control_bar; each is a separate
	 * constant read from its own R.id field.
	 */
	public static final int picture_option_zoom = R.id.picture_option_zoom;
	public static final int picture_option_rotate_right = R.id.picture_option_rotate_right;
	public static final int picture_option_rotate_left = R.id.picture_option_rotate_left;
	public static final int picture_option_close = R.id.picture_option_close;
}
