/*
 * Fills one channel row in the fragment with a programme title, an EPG name, a progress value and
 * an icon. It writes straight into fragment.channelItems[position]. It does nothing unless both
 * info objects are non-null.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.R;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.OnlineEpgPageInfo.OnlineEpgInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.OnLineInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/** 刷新指定位置的频道条目界面 */

class ChannelUiUpdater implements Runnable {

	final HomeOnlineFragment fragment;
	private final OnLineInfo info;
	private final OnlineEpgInfo epgInfo;
	/**
	 * Index into fragment.channelItems; a value outside the array makes run throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private final int position;

	ChannelUiUpdater(HomeOnlineFragment fragment,OnLineInfo info, OnlineEpgInfo epgInfo, int position) {
		this.fragment = fragment;
		this.info = info;
		this.epgInfo = epgInfo;
		this.position = position;
	}

	@Override
	public void run() {

		if (info != null && epgInfo != null) {
			if (info.title != null) {
				fragment.channelItems[position].tv_channel_video_playing_name.setText(info.title);
				Logger2.debug(HomeOnlineFragment.TAG, position + " updateUI-title : " + info.title);
			} else {
				// A null title clears the text rather than leaving the row's earlier title in
				// place.
				fragment.channelItems[position].tv_channel_video_playing_name.setText("");
			}

			if (epgInfo.chaneseName != null) {
				fragment.channelItems[position].tv_channel_video_name.setText(epgInfo.chaneseName);
				Logger2.debug(HomeOnlineFragment.TAG, position + " updateUI-chaneseName : " + epgInfo.chaneseName);
			} else {
				fragment.channelItems[position].tv_channel_video_name.setText("");
			}

			// The percentage string is parsed into the progress bar: "45" gives 45, while null or
			// "abc" throws, is caught and leaves 0.
			int percent = 0;
			try {
				percent = Integer.parseInt(epgInfo.percentage);
				Logger2.debug(HomeOnlineFragment.TAG, position + " updateUI-percent : " + percent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			fragment.channelItems[position].progress_channel_video.setProgress(percent);

			String icon = epgInfo.icon;
			ImageLoader imageLoader = ImageLoaderHelper.newInstance();
			// The same default_television_ic drawable is passed for both image option slots.
			DisplayImageOptions options =
					ImageLoaderHelper.configurationOption(
							R.drawable.default_television_ic,
							R.drawable.default_television_ic);
			imageLoader.displayImage(icon, fragment.channelItems[position].iv_channel_video_icon,
					options);
		}
	}
}
