/*
 * Shows the channel information popup once the live channel's programme guide arrives. It records
 * the show airing now, then stops if the EPG or back window is already showing. Otherwise it
 * closes other windows, cancels pending dismiss, title-hide and 60001 messages, posts a fresh
 * 60001 for the current show, reuses or builds the OnliveEpgPopup, shows it and arms its
 * auto-dismiss.
 */
package com.obvivex.tv.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.CurrentChannelEpgListener;
import com.obvivex.tv.common.popup.OnliveEpgPopup;
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.entities.CurrentChannelEpgInfo;

/**
 * 当前频道节目单回调，显示频道信息窗口
 * */
class OnliveEpgShowCallback implements CurrentChannelEpgListener {
	final PlayerOnliveFragment fragment;

	OnliveEpgShowCallback(PlayerOnliveFragment p) {
		fragment = p;
	}

	@Override
	public void back(CurrentChannelEpgInfo channelEpgInfo) {
		if (channelEpgInfo != null) {
			if (channelEpgInfo.showList != null
					&& !channelEpgInfo.showList.isEmpty()) {
				fragment.channelEntity = StringUtils2
						.getCurrentShowInfo(channelEpgInfo.showList, String
								.valueOf(System.currentTimeMillis()));
			}
			if ((fragment.epgWindow != null && fragment.epgWindow.isShowing())
					|| (fragment.backWindow != null && fragment.backWindow
							.isShowing())) {
				return;
			}
			fragment.dismissWindow(false, false);
			fragment.mHandler.removeMessages(PlayerOnliveFragment.dismissWindowMsg);
			fragment.mHandler.removeMessages(PlayerOnliveFragment.hideTitleMsg);
			fragment.mHandler.removeMessages(60001);
			Message chaMsg = fragment.mHandler
					.obtainMessage(60001);
			chaMsg.obj = fragment.channelEntity;
			fragment.mHandler.sendMessage(chaMsg);
			LayoutInflater inflater = (LayoutInflater) fragment.activity
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			// An existing popup is refreshed in place only while pendingFlag is set; otherwise a
			// new one is inflated and replaces it.
			if (fragment.menuWindow != null && fragment.pendingFlag) {
				fragment.menuWindow.changeUIData(channelEpgInfo);
			} else {
				View curentView = inflater.inflate(R.layout.videoplaye_onliver,
						null);
				Bundle data = new Bundle();
				data.putSerializable("currentChannelEpg",
						channelEpgInfo);
				// The popup spans the full screen width and a fifth of the height, so a 1920×1080
				// screen gives 1920×216.
				fragment.menuWindow = new OnliveEpgPopup(fragment.activity,
						curentView, data, fragment.screenWidth,
						(fragment.screenHeight / 5), null);
			}
			if (fragment.menuWindow != null) {
				fragment.menuWindow.show();
			}
			fragment.handlerDismissWindow();
		}
	}
}
