/*
 * Republishes R.dimen values as public int constants under the same names. Numbers inside names
 * such as dp80 or font_12px are only part of the name: the size used at runtime is whatever the
 * matching dimension resource defines, so editing that resource changes the size with no change
 * here. Several entries carry the same note text, yet each still points at its own R.dimen field.
 * Nothing here computes or stores sizes; the class only forwards ids.
 */
package com.obvivex.common.player;

/**
 * Final, so these constants cannot be hidden by a subclass.
 */
public final class DimenRes {
	/** 80dp */
	public static final int dp80 = R.dimen.dp80;
	/** 106dp */
	public static final int dp106 = R.dimen.dp106;
	/** 108dp */
	public static final int dp108 = R.dimen.dp108;
	/** 164dp */
	public static final int dp164 = R.dimen.dp164;
	/** 144dp */
	public static final int dp144 = R.dimen.dp144;
	/** 656dp */
	public static final int dp656 = R.dimen.dp656;
	/**  播放器的根布局的左右方向的 填充 Padding */
	public static final int activity_horizontal_margin = R.dimen.activity_horizontal_margin;

	/** 播放器的根布局上下方向的 填充 Padding */
	public static final int activity_vertical_margin = R.dimen.activity_vertical_margin;

	/**   播放控制按钮 txt*/
	public static final int text_marginLeft_marginRight = R.dimen.text_marginLeft_marginRight;

	/**  播放控制layout 的高 */
	public static final int playcontrol_height = R.dimen.playcontrol_height;

	/**  播放进度条的margin Left and Right  */
	public static final int seekbar_pidding_left_right = R.dimen.seekbar_pidding_left_right;
	/**  播放进度条的thumb 的bitmap 和 他的偏移值  */
	public static final int seekbar_thumbOffset = R.dimen.seekbar_thumbOffset;
	/**  播放进度条的thumb 的bitmap 和 他的偏移值  */
	public static final int seekbar_margin = R.dimen.seekbar_margin;

	/**  播放控制layout 的 进度图片大小 */
	public static final int video_progress_widthHeight = R.dimen.video_progress_widthHeight;
	/**  显示视频信息的 widthHeight */
	public static final int video_text_info_widthHeight = R.dimen.video_text_info_widthHeight;

	/**  播放进度条的 margintop */
	public static final int seekbar_maxmin_height = R.dimen.seekbar_maxmin_height;

	/**  播放控制全屏圆点线的marginto */
	public static final int video_linear_marginto_20dp = R.dimen.video_linear_marginto_20dp;
	/**
	 * The 30dp and 40dp variants are separate resources beside video_linear_marginto_20dp, not
	 * multiples of one base, so each must be edited on its own.
	 */
	public static final int video_linear_marginto_30dp = R.dimen.video_linear_marginto_30dp;
	public static final int video_linear_marginto_40dp = R.dimen.video_linear_marginto_40dp;

	/**  播放控制全屏中间的播放图片  */
	public static final int videoload_playbutton_width = R.dimen.videoload_playbutton_width;
	/**
	 * Height partner of videoload_playbutton_width; the two are independent resources, so resizing
	 * the button means changing both.
	 */
	public static final int videoload_playbutton_height = R.dimen.videoload_playbutton_height;

	/**  TVShowerplayeractivity 全屏 第一次load fragment 透明背景图的base marginTopbuttom */
	public static final int vp_load_base_mragin_top_buttom = R.dimen.vp_load_base_mragin_top_buttom;

	/**  tvplayeractivity video没有加载完成之前的加载图片的width 和 height*/
	public static final int vp_load_image_width_height = R.dimen.vp_load_image_width_height;
	/**  播放控制控件左右 LEft图片播放 错误信息 和 全屏控制键 margin 右键 */
	public static final int videoload_control_marginRight = R.dimen.videoload_control_marginRight;
	/** 播放控制界面的全屏播放的 错误提示和主控件的 总距离  */
	public static final int videoload_MarqueeTextView_width = R.dimen.videoload_MarqueeTextView_width;
	/** 所有的字号大小*/
	public final static int font_12px=R.dimen.font_12px;
	/**
	 * By name, the font_ series runs from 12px up to 80px in increasing steps; adding a size means
	 * adding both a dimension resource and a constant here, since each constant maps one-to-one to
	 * an R.dimen field.
	 */
	public final static int font_15px=R.dimen.font_15px;
	public final static int font_18px=R.dimen.font_18px;
	public final static int font_21px=R.dimen.font_21px;
	public final static int font_24px=R.dimen.font_24px;
	public final static int font_28px=R.dimen.font_28px;
	public final static int font_32px=R.dimen.font_32px;
	public final static int font_36px=R.dimen.font_36px;
	public final static int font_40px=R.dimen.font_40px;
	public final static int font_42px=R.dimen.font_42px;
	public final static int font_46px=R.dimen.font_46px;
	public final static int font_50px=R.dimen.font_50px;
	public final static int font_55px=R.dimen.font_55px;
	public final static int font_80px=R.dimen.font_80px;
	/**
	 * The _neg suffix is part of the name; whether the margin is negative is decided by the
	 * resource's value, not by anything in this class.
	 */
	public final static int margin_50px_neg=R.dimen.margin_50px_neg;
	/** VideoPlayerActivity 控制条最外层的框的高度*/
	public final static int vp_control_baserel_h=R.dimen.vp_control_baserel_h;
	/** VideoPlayerActivity 当前播放时间,当前播放文件大小,播放时间,后播放文件大小 margin左右距离*/
	public final static int vp_control_seek_text_mlf=R.dimen.vp_control_seek_text_mlf;
	/** VideoPlayerActivity 当前播放时间,当前播放文件大小,播放时间,后播放文件大小 高和宽*/
	public final static int vp_control_seekbar_max_hw=R.dimen.vp_control_seekbar_max_hw;
	/** VideoPlayerActivity 系统seekbar的高,播放显示进度条和正在准备播放的区域进入*/
	public final static int vp_control_seekbar_h=R.dimen.vp_control_seekbar_h;
	/** VideoPlayerActivity 系统seekbar的距离顶部的距离*/
	public final static int vp_control_seekbar_margin_top=R.dimen.vp_control_seekbar_margin_top;
	/** VideoPlayerActivity 系统seekbar的内div的上*/
	public final static int vp_control_seekbar_padding_top=R.dimen.vp_control_seekbar_padding_top;
	/** VideoPlayerActivity 系统seekbar内div的高*/
	public final static int vp_control_seekbar_padding_bottom=R.dimen.vp_control_seekbar_padding_bottom;
	/** VideoPlayerActivity 标题TextView的距离顶部的距离*/
	public final static int vp_control_play_title=R.dimen.vp_control_play_title;

	/**  VideoPlayerActivity 标题TextView的距离顶部的距离*/
	public final static int vp_control_childrel_margin_top=R.dimen.vp_control_childrel_margin_top;
	/**  VideoPlayerActivity 切换源和横竖屏 距离底部的距离 和 播放时间距离底部的距离*/
	public final static int vp_control_childrel_margin_buttom=R.dimen.vp_control_childrel_margin_buttom;
	/** VideoPlayerActivity   直播顶部左列表的最大宽度 */
	public final static int vp_control_onlive_title_w=R.dimen.vp_control_onlive_title_w;
	/** VideoPlayerActivity 系统seekbar内div的高*/
	public final static int vp_control_seekbar_timeimage=R.dimen.vp_control_seekbar_timeimage;

	

	/**  VideoPlayerActivity 预览时间和图片的距离 */
	public final static int video_linear_marginto=R.dimen.video_linear_marginto;
	/**  VideoPlayerActivity 预览时间和图片的距离 */
	public final static int vp_control_time_text_pbuttom=R.dimen.vp_control_time_text_pbuttom;
	/**  VideoPlayerActivity 预览时间和图片的距离 */
	public final static int vp_control_time_image_w=R.dimen.vp_control_time_image_w;
	/**  VideoPlayerActivity 预览时间和图片的距离 */
	public final static int vp_control_time_image_h=R.dimen.vp_control_time_image_h;
}
