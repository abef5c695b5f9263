/*
 * Handles a periodic programme-guide refresh for the live channel. It picks the show airing now
 * from the guide; when that show's video id differs from the last one seen, it records the id and
 * posts 60001 to load recommendations for it. Otherwise, or when no guide arrives, it schedules
 * another refresh in 120 * 1000 = 120000 ms, two minutes.
 */
package com.obvivex.tv.fragment;

import android.os.Message;

import com.obvivex.tv.callback.CurrentChannelEpgListener;
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.entities.CurrentChannelEpgInfo;

class OnliveEpgRefreshCallback implements CurrentChannelEpgListener {
	final PlayerOnliveFragment fragment;

	OnliveEpgRefreshCallback(PlayerOnliveFragment p) {
		fragment = p;
	}

	@Override
	public void back(CurrentChannelEpgInfo epgInfo) {
		if (epgInfo == null) {
			fragment.mHandler.removeMessages(PlayerOnliveFragment.refreshEpgMsg);
			fragment.mHandler.sendEmptyMessageDelayed(
					PlayerOnliveFragment.refreshEpgMsg, 120 * 1000);
		} else {
			if (epgInfo.showList != null && !epgInfo.showList.isEmpty()) {
				fragment.channelEntity = StringUtils2
						.getCurrentShowInfo(epgInfo.showList, String
								.valueOf(System.currentTimeMillis()));
			}
			if (fragment.channelEntity.videoId != null
					&& !fragment.channelEntity.videoId
							.equals(fragment.extraText)) {
				// extraText holds the last announced video id, so the same show does not trigger a
				// second recommendation load.
				fragment.extraText = fragment.channelEntity.videoId;
				fragment.mHandler.removeMessages(60001);
				Message chaMsg = fragment.mHandler
						.obtainMessage(60001);
				chaMsg.obj = fragment.channelEntity;
				fragment.mHandler.sendMessage(chaMsg);
			} else {
				fragment.mHandler.removeMessages(PlayerOnliveFragment.refreshEpgMsg);
				fragment.mHandler.sendEmptyMessageDelayed(
						PlayerOnliveFragment.refreshEpgMsg, 120 * 1000);
			}
		}
	}
}
