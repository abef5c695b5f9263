/*
 * Holds named int constants whose names cover visual styles for the same app: base themes,
 * media-controller parts, size shorthands, image scaling, text styles for home, details and
 * settings screens, popup animations, dialogs, shadows, progress bars and keyboard buttons. With
 * no methods or state, callers read a field and pass its number on; as compile-time constants the
 * numbers are copied into each reading class, which must be recompiled after any value here
 * changes.
 */
package com.obvivex.tv;

/**
 * Values run from AppBaseTheme at 2131165184 to myratingbar at 2131165256, a range that shares no
 * value with the string constants, which span 2131099648 to 2131100025.
 */
public final class StyleResources {
	public static final int AppBaseTheme = 2131165184;

	public static final int AppTheme = 2131165185;

	public static final int MediaController_SeekBar = 2131165186;

	public static final int MediaController_Text = 2131165187;

	/**
	 * Transparent holds 2131165189 while custom_progress_style, declared after it, holds
	 * 2131165188, so source order and value order differ here.
	 */
	public static final int Transparent = 2131165189;

	/** 定制视频播放器滚动条 */
	public static final int custom_progress_style = 2131165188;

	/**
	 * The four size shorthands take 2131165190 to 2131165193 in the order wrap_wrap, fill_fill,
	 * wrap_fill, fill_wrap.
	 */
	public static final int wrap_wrap = 2131165190;

	public static final int fill_fill = 2131165191;

	public static final int wrap_fill = 2131165192;

	public static final int fill_wrap = 2131165193;

	public static final int recommend_category_text_style = 2131165194;

	public static final int home_category_text_style = 2131165195;

	public static final int home_top_text_style = 2131165196;

	/** ImageView 自适应 */
	public static final int imageview_centerInside_style = 2131165197;

	/**
	 * Together with imageview_centerInside_style at 2131165197, the image styles run 2131165197 to
	 * 2131165200 in the order centerInside, fitcenter, fitXY, centerCrop.
	 */
	public static final int imageview_fitcenter_style = 2131165198;

	public static final int imageview_fitXY_style = 2131165199;

	public static final int imageview_centerCrop_style = 2131165200;

	/** 专门用于频道内容标题 */
	public static final int custon_textview_style = 2131165201;

	public static final int home_nav_image_style = 2131165202;

	/** 首页-顶部视频标题样式 */
	public static final int home_video_title_tv_style = 2131165203;

	public static final int home_rec_title_tv_style = 2131165204;

	public static final int home_recommend_nav_image_style = 2131165205;

	public static final int home_category_icon_style = 2131165206;

	public static final int home_category_icon_style_small = 2131165207;

	public static final int home_online_item_title_style = 2131165208;

	public static final int home_online_item_set_style = 2131165209;

	public static final int home_online_item_time_style = 2131165210;

	/**
	 * home_online_item_progress_style at 2131165211 is followed by two more progress styles at
	 * 2131165212 and 2131165213; the remaining progress styles sit at 2131165249 and 2131165250.
	 */
	public static final int home_online_item_progress_style = 2131165211;

	/** 播放器固定时间轴上移进度条 */
	public static final int videoonlive_progress_style = 2131165212;

	/** 收藏/历史-秒数 */
	public static final int mychannel_item_progress_style = 2131165213;

	public static final int details_nav_image_style = 2131165214;

	public static final int details_body_text_style = 2131165215;

	public static final int details_btn_text_style = 2131165216;

	/** 下、左弹出动画 */
	public static final int PopupwindowAnimBottom = 2131165217;

	/** 下、左 弹出动画 */
	public static final int EPGPopupwindowAnimBottom = 2131165218;

	/** 下、左弹出动画 */
	public static final int SettingPopupwindowAnimBottom = 2131165219;

	/** 下、左弹出动画，返回键 */
	public static final int backPopupwindowAnimBottom = 2131165220;

	/** 视频播放器 简介/剧集字体大小 */
	public static final int details_jishu_text_style = 2131165221;

	/** 视频播放器底部最快显示时间 */
	public static final int details_play_text = 2131165222;

	/** 频道界面 */
	public static final int channel_left_text = 2131165223;

	public static final int channel_filter_title = 2131165224;

	public static final int top_title_text = 2131165225;

	public static final int top_title_text_1 = 2131165226;

	public static final int top_right_text = 2131165227;

	/** setting样式 */
	public static final int setting_describe_text = 2131165228;

	public static final int setting_setup_key_style = 2131165229;

	public static final int setting_setup_value_style = 2131165230;

	public static final int input_text = 2131165231;

	public static final int btn_text = 2131165232;

	public static final int search_text = 2131165233;

	public static final int search_nav_btn_style = 2131165234;

	/** 对话框按钮样式 */
	public static final int dialog_btn_style = 2131165235;

	/** epg，字幕等窗口 */
	public static final int onlive_epg_windowstyle = 2131165236;

	public static final int video_play_style = 2131165237;

	/** 对话框水平分割线 */
	public static final int top_horizontal_line_style = 2131165238;

	/** 退出应用程序对话框按键 */
	public static final int exit_app_dialog_style = 2131165239;

	/** 四边投影图片样式 */
	public static final int shadow_horizontal_big_style = 2131165240;

	public static final int shadow_horizontal_small_style = 2131165241;

	/** 四边投影顶部与内容集合样式 */
	public static final int shadow_horizontal_rec_big_style = 2131165242;

	/** 垂直滚动图片列表样式 */
	public static final int shadow_qxzq_vertical_style = 2131165243;

	/** 四边投影小图片，竖排 */
	public static final int shadow_vertical_small_style = 2131165244;

	public static final int shadow_square_style = 2131165245;

	/** 提示对话框样式 */
	public static final int loading_dialog_style = 2131165246;

	/** 微信 */
	public static final int weixin_dialog = 2131165247;

	/** 预约成功 对话框 */
	public static final int appointment_dialog = 2131165248;

	public static final int application_center_download_progress_style = 2131165249;

	public static final int mv_radio_progress_style = 2131165250;

	/** 键盘9宫格拼音item样式 */
	public static final int keyboard_t9_pinyin_item_btn_style = 2131165251;

	/**
	 * keyboard_all_keys_item_btn_style (2131165252) and keyboard_tab_item_btn_style (2131165253)
	 * follow the T9 pinyin key style at 2131165251, so the three keyboard button styles are
	 * consecutive.
	 */
	public static final int keyboard_all_keys_item_btn_style = 2131165252;

	public static final int keyboard_tab_item_btn_style = 2131165253;

	/** mv选择按钮 */
	public static final int mv_radio_btn_style = 2131165254;

	/** mv筛选对话框按钮样式 */
	public static final int mv_filter_btn_style = 2131165255;

	/**
	 * myratingbar closes the class with its highest value, 2131165256.
	 */
	public static final int myratingbar = 2131165256;
}
