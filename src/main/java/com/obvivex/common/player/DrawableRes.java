/*
 * Republishes R.drawable values as public int constants under the same names. SourceGridAdapter
 * passes other_normal for both arguments of ImageLoaderHelper.configurationOption when it builds
 * the image options shared by every grid icon, so changing that drawable changes what those
 * options carry for all rows. The class holds no state and no methods; each constant only forwards
 * one R.drawable field.
 */
package com.obvivex.common.player;

/**
 * Final, so no subclass can shadow these constants.
 */
public final class DrawableRes {
	/**
	 * Distinct from ColorRes.white, which shares the name but reads R.color.white; this one reads
	 * R.drawable.white.
	 */
	public final static int white = R.drawable.white;

	/**
	 * mygreen, myblack, myyellow and lime_green each forward one R.drawable field with no note;
	 * their names are kept exactly as in R.drawable.
	 */
	public final static int mygreen = R.drawable.mygreen;

	public final static int myblack = R.drawable.myblack;

	public final static int myyellow = R.drawable.myyellow;

	public final static int lime_green = R.drawable.lime_green;
	/** Icon for application */
	public final static int ic_launcher = R.drawable.ic_launcher;
	/**  progress_press */
	public final static int progress_press = R.drawable.progress_press;
	/**progress_normal*/
	public final static int progress_normal = R.drawable.progress_normal;
	/**other_normal*/
	public final static int other_normal = R.drawable.other_normal;
	/**other_press*/
	public final static int other_press = R.drawable.other_press;
	/**source_bg*/
	public final static int source_bg = R.drawable.source_bg;
	/**play video bg*/
	public final static int videoplayer_bg = R.drawable.videoplayer_bg;
	/**
	 * These share the vp_control_ prefix with entries further down but are declared apart from
	 * them; order within this class has no effect on any value.
	 */
	public final static int vp_control_bg = R.drawable.vp_control_bg;
	public final static int vp_control_forward = R.drawable.vp_control_forward;


	/**
	 * progress_bar here and progressbar a few lines below are separate constants reading separate
	 * R.drawable fields, despite the similar names.
	 */
	public final static int progress_bar = R.drawable.progress_bar;
	/** btn_hollow_selector */
	public final static int btn_hollow_selector=R.drawable.btn_hollow_selector;
	/** hollow_selected_1 */
	public final static int hollow_selected_1=R.drawable.hollow_selected_1;
	/** hollow_normal_1 */
	public final static int hollow_normal_1=R.drawable.hollow_normal_1;
	public final static int loadbg=R.drawable.loadbg;
	public final static int progressbar=R.drawable.progressbar;
	/**
	 * progressl and progressl_new are separate fields; moving a caller to the newer drawable means
	 * changing which constant it uses.
	 */
	public final static int progressl=R.drawable.progressl;
	/** progressl_new*/
	public final static int progressl_new=R.drawable.progressl_new;
	public final static int progress_bar_bg=R.drawable.progress_bar_bg;

	/** scrubber_control_disabled_holo*/
	public final static int scrubber_control_disabled_holo=R.drawable.scrubber_control_disabled_holo;
	/** scrubber_control_focused_holo*/
	public final static int scrubber_control_focused_holo=R.drawable.scrubber_control_focused_holo;
	/** scrubber_control_normal_holo*/
	public final static int scrubber_control_normal_holo=R.drawable.scrubber_control_normal_holo;
	/** scrubber_control_pressed_holo*/
	public final static int scrubber_control_pressed_holo=R.drawable.scrubber_control_pressed_holo;
	/** scrubber_control_selector_holo*/
	public final static int scrubber_control_selector_holo=R.drawable.scrubber_control_selector_holo;
	/** scrubber_primary_holo*/
	public final static int scrubber_primary_holo=R.drawable.scrubber_primary_holo;
	/** scrubber_progress_horizontal_holo_dark*/
	public final static int scrubber_progress_horizontal_holo_dark=R.drawable.scrubber_progress_horizontal_holo_dark;
	/** scrubber_secondary_holo*/
	public final static int scrubber_secondary_holo=R.drawable.scrubber_secondary_holo;
	/** scrubber_track_holo_dark*/
	public final static int scrubber_track_holo_dark=R.drawable.scrubber_track_holo_dark;
	/** progress_slider_new*/
	public final static int progress_slider_new=R.drawable.progress_slider_new;
	/**
	 * Play and pause are two separate drawables here, whereas vp_control_play_pause further down
	 * is a single entry.
	 */
	public final static int mediacontroller_play=R.drawable.mediacontroller_play;
	public final static int mediacontroller_pause=R.drawable.mediacontroller_pause;
	/** mediacontroller_button*/
	public final static int mediacontroller_button=R.drawable.mediacontroller_button;

	// VideoPlayerActivity
	/** vp_seekbar_normal*/
	public final static int vp_seekbar_normal=R.drawable.vp_seekbar_normal;
	/** vp_control_play_pause*/
	public final static int vp_control_play_pause=R.drawable.vp_control_play_pause;
	/** vp_load_left_right*/
	public final static int vp_load_left_right=R.drawable.vp_load_left_right;
	/** vp_load_top_buttom*/
	public final static int vp_load_top_buttom=R.drawable.vp_load_top_buttom;
	/** vp_process */
	public final static int vp_process=R.drawable.vp_process;
	/** vp_load_menu */
	public final static int vp_load_menu=R.drawable.vp_load_menu;
	/** vp_load_ok */
	public final static int vp_load_ok=R.drawable.vp_load_ok;
}
