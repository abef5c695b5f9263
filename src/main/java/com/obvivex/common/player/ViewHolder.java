/*
 * A plain holder of the player screen's widgets, shared by the handlers, listeners and tasks that
 * read and change the fields directly. Only player is set here. The widget fields start null until
 * other code assigns them, as case 19 of VideoPlayerHandler does for the media and video views.
 */
package com.obvivex.common.player;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obvivex.common.player.widget.CustomButton;
import com.obvivex.common.player.widget.CustomSeekBar;
import com.obvivex.common.player.widget.CustomTextView;

import io.vov.vitamio.widget.VideoView;

public class ViewHolder {
	public LinearLayout changevidesource_info;
	/**
	 * The engine view used when isMediaView is set; the DLNA pause and seek cases act only when it
	 * is non-null.
	 */
	public BasePlayerView m_MediaView;
	/**
	 * The Vitamio view used when isVideoView is set; binding it in case 19 also hides m_MediaView.
	 */
	public VideoView m_VideoView;
	public RelativeLayout localLayout;
	public CustomTextView localplay_info;
	/**
	 * LoadErrorRunnable shows this panel and fills load_errorInfo together, so both must be set
	 * before the error text can appear.
	 */
	public LinearLayout load_errorInfo_linear;
	public LinearLayout load_linear;
	public LinearLayout load_linear_playcontinueagain;
	/**
	 * A click on either this button or videoload_playcontinue turns off focus on both.
	 */
	public CustomButton videoload_playagain;
	public CustomButton videoload_playcontinue;
	public ImageView loadbackground_image;
	public GridView load_source_gv;
	public CustomTextView loadinfo;
	public CustomTextView loadseekinfo;
	public CustomTextView load_errorInfo;
	public CustomTextView loadplay_title;
	public ImageView loadingimage;
	public ProgressBar loadprogressbar;
	public CustomTextView networkspeed;
	public CustomTextView play_info;
	public RelativeLayout playcontrol;
	public CustomTextView play_time;
	public RelativeLayout playloading;
	/**
	 * Also carries the seek dialog shown by handler case MSG_PROGRESS_SEEK.
	 */
	public CustomSeekBar play_progressBarl;
	/**
	 * Hidden once playback is confirmed by message 11, or by MSG_HIDE_LIVE_LOADING.
	 */
	public RelativeLayout vp_onlive_loading;
	public CustomTextView vp_onlive_network_text;
	public CustomTextView vp_onlive_source_text;
    public ImageView vp_control_playpause_image;
    public CustomTextView vp_control_onliveplay_title;
    final BaseVideoPlayerNew player;
    
	public ViewHolder(BaseVideoPlayerNew basevideoplayernew) {
		player = basevideoplayernew;
	}
}
