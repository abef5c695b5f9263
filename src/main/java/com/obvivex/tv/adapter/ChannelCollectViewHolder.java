/*
 * Holds the views of one channel row and fills them from a Channel. initViews4 must run once on a
 * freshly inflated row before bindChannel, which runs on every bind. Images go through the owning
 * adapter's shared loader and option sets.
 */
package com.obvivex.tv.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.Channel;
import com.obvivex.tv.entities.ChannelEpgItem;
import com.obvivex.tv.widget.CustomTextView;

public class ChannelCollectViewHolder {
	/**
	 * Gives access to the adapter's image loader and display options.
	 */
	final ChannelCollectAdapter2 adapter;
	

	public ChannelCollectViewHolder(ChannelCollectAdapter2 adapter) {
		this.adapter = adapter;

	}
	
	public ImageView iv_channel_video_poster;
	public ImageView iv_channel_video_icon;
	public CustomTextView tv_channel_video_name;
	public CustomTextView tv_channel_video_play_time;
	public CustomTextView tv_channel_video_playing_name;
	public ProgressBar progress_channel_video;

	
	void initViews4(View view) {
		Logger2.debug(ChannelCollectAdapter2.TAG, "getView() --> initViews()");
		iv_channel_video_poster = (ImageView) view.findViewById(R.id.iv_channel_video_poster);
		iv_channel_video_icon = (ImageView) view.findViewById(R.id.iv_channel_video_icon);
		tv_channel_video_name = (CustomTextView) view.findViewById(R.id.tv_channel_video_name);
		tv_channel_video_play_time = (CustomTextView) view.findViewById(R.id.tv_channel_video_play_time);
		// Hidden once when the row is created; bindChannel never shows it again.
		tv_channel_video_play_time.setVisibility(View.GONE);
		tv_channel_video_playing_name = (CustomTextView) view.findViewById(R.id.tv_channel_video_playing_name);
		progress_channel_video = (ProgressBar) view.findViewById(R.id.progress_channel_video);
	}
	
	void bindChannel(Channel channel) {
		// A null channel leaves whatever the row showed before untouched.
		if(channel==null) {
			return;
		}
	
		String name = channel.zh_name;
		String icon = channel.icon;
		tv_channel_video_name.setText(name);
		adapter.imageLoader.displayImage(icon, iv_channel_video_icon, adapter.iconOptions);

		// the last EPG entry flagged as "now" is the one currently playing
		ChannelEpgItem playingEpg = null;
		// Requires a non-null epgList. An empty list leaves playingEpg null and takes the clearing
		// branch below.
		for(ChannelEpgItem epg: channel.epgList) {
			if("true".equalsIgnoreCase(epg.now)) {
				playingEpg = epg;
			}
		}
		
		// With no current entry, the poster, title and progress are cleared so a recycled row
		// shows nothing stale.
		if(playingEpg!=null) {
			String logoUrl = playingEpg.bpic;
			String title = playingEpg.title;
			String percent = playingEpg.percentage;
			adapter.imageLoader.displayImage(logoUrl, iv_channel_video_poster, adapter.posterOptions);
			tv_channel_video_playing_name.setText(title);
			// A null or empty percentage shows 0. Otherwise the string must be a plain integer,
			// e.g. "45" gives 45, or parseInt throws NumberFormatException.
			progress_channel_video.setProgress(TextUtils.isEmpty(percent)?0:Integer.parseInt(percent));
		} else {
			adapter.imageLoader.displayImage(null, iv_channel_video_poster, adapter.posterOptions);
			tv_channel_video_playing_name.setText("");
			progress_channel_video.setProgress(0);
		}

	}
	
	
	
}
