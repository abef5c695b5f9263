/*
 * Each message reads and writes the popup's package-private fields directly. Message 0 and
 * ADVERT_WHAT come from show(), and WATCH_FOCUS comes from EpgCallback when the guide has no
 * usable show.
 */
package com.obvivex.tv.common.popup;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.task.CurrentHotTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Runs the popup's delayed loads on the main thread: 0 loads the lists, WATCH_FOCUS loads history
 * or hot videos, ADVERT_WHAT loads the advert.
 */
class PopupHandler extends Handler {

	final PlayerBackPopup popup;

	PopupHandler(PlayerBackPopup playerBackPopup) {
		popup = playerBackPopup;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		// Demand fills the bottom row from recommendations, and online with a channel fills it
		// from the replay list; any other type leaves it alone. The live-channel row loads in
		// every case.
		case 0:
			// 近期热门直播列表加载

			if (popup.playType.equals("demand")) { // 点播(横向)
				popup.loadBackList(popup.programId, "1", "10", popup.videoId); // 加载点播时移的横向列表的数据
			} else if (popup.playType.equals("online") && popup.channel != null) { // 直播(横向)
				Logger2.i("hello", "onLiveBack=" + popup.advertLoaded);
				popup.loadOnlineList(popup.channel.channelId);// 加载直播时移的横向列表的数据
			}
			popup.loadHomeOnline(); // 维度列表数据加载
			break;

		case PlayerBackPopup.WATCH_FOCUS:
			// Watch history comes from the shared ToolUtils.userDataWatchFocus; when it is empty,
			// page "1" of "10" hot videos for the programme is fetched, and BackListCallback fills
			// the row.
			popup.videoList = ToolUtils.userDataWatchFocus; // 获得用户观看记录
			popup.bottomImageRel.setVisibility(View.VISIBLE);
			// 判断用户的观看历史
			if (popup.videoList != null && popup.videoList.size() > 0) {
				popup.showVideoList();
			} else {
				// 加载当前直播节目的热门点播列表
				new CurrentHotTask("1", "10", popup.programId, new BackListCallback(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
			}
			break;

		case PlayerBackPopup.ADVERT_WHAT:
			// 加载回看引导页广告
			if (popup.playType.equals("demand")) { // --点播
				// 回看广告加载
				String s1 = null;
				String s2 = null;
				try {
					// Title and subtitle are URL-encoded as UTF-8 before being passed as the
					// advert request's arguments.
					s1 = URLEncoder.encode(popup.showTitle, "UTF-8");
					s2 = URLEncoder.encode(popup.showSubTitle, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				popup.loadVideoList(s1, s2);
			} else { // --直播
				if (popup.playType.equals("online") && popup.channel != null) {
					Logger2.i("hello", "isLoadAdvert=" + popup.advertLoaded);
					// 作判断是否加载渠道广告
					if (ToolUtils.mAdvertOnliveInfo != null && ToolUtils.mAdvertOnliveInfo.getPushAdList() != null
							&& ToolUtils.mAdvertOnliveInfo.getPushAdList().size() > 0 && !popup.advertLoaded && ToolUtils.mAdvertOnliveInfo.isAdChannel()) { // 如果从缓存得到数据,先拿去显示
						popup.showOnlineAdvert(ToolUtils.mAdvertOnliveInfo);
						Logger2.i("hello", "进缓存");
					} else {
						// 加载渠道广告信息
						popup.loadChannelAdvert(popup.channel.channelId);
					}
				}
			}
			break;

		default:
			break;
		}

	}

}
