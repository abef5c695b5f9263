/*
 * Inflates a fixed child layout into this scale-effect container and exposes its poster, icon,
 * progress bar and three text views as public fields that callers fill in directly. Both
 * constructors run the same three setup steps in the same order, and only initViews does any work.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.obvivex.tv.R;

/**
 * 收藏界面上标签控件
 */
public class ChannelOnliveVideoLinearLayout extends ScaleEffectRelativeLayout {
    /**
     * Assigned in initViews during construction, so they hold their views once the constructor
     * returns, provided the inflated layout contains each id.
     */
    public ImageView iv_channel_video_poster;//海报
    public ImageView iv_channel_video_icon;
    public ProgressBar progress_channel_video;//进度条
    public CustomTextView tv_channel_video_name;//名称
    public CustomTextView tv_channel_video_play_time;
    public CustomTextView tv_channel_video_playing_name;//直播节目
    private Context context;

	public ChannelOnliveVideoLinearLayout(Context context) {
		super(context);
		this.context = context;
		initViews();
		initListeners();
		initAttributes();
	}
	
	public ChannelOnliveVideoLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
		initListeners();
		initAttributes();
	}

	
	/**
	 * Empty hook, called between the view lookup and the attribute setup.
	 */
	private void initListeners() {
		

	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		// Inflated with a null parent, so the root's own layout_width and layout_height are not
		// applied; addView below then gives it this container's default wrap-content parameters.
		View convertView = inflater.inflate(R.layout.channel_collect_item_layout1, null);
		iv_channel_video_poster = (ImageView) convertView.findViewById(R.id.iv_channel_video_poster);
		iv_channel_video_icon = (ImageView) convertView.findViewById(R.id.iv_channel_video_icon);
		tv_channel_video_name = (CustomTextView) convertView.findViewById(R.id.tv_channel_video_name);
		tv_channel_video_play_time = (CustomTextView) convertView.findViewById(R.id.tv_channel_video_play_time);
		tv_channel_video_playing_name = (CustomTextView) convertView.findViewById(R.id.tv_channel_video_playing_name);
		progress_channel_video = (ProgressBar) convertView.findViewById(R.id.progress_channel_video);
		addView(convertView);
	}
	
	private void initAttributes() {
	
	}
}
