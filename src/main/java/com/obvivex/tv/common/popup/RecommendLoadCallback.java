/*
 * Keeps at most nine recommendations, puts the current show in front, passes the list to the
 * bottom horizontal list, reveals it 100 ms later through ShowViewsRunnable, and caches the list
 * in playerBackCacheMap under a key chosen by playType. A null reply, or a list that is still
 * empty after these steps, sends the focus message instead.
 */
package com.obvivex.tv.common.popup;

import android.os.Handler;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

import java.util.List;

/**
 * Handles the recommendation list loaded for the player back popup and fills its bottom list,
 * falling back to message WATCH_FOCUS when nothing can be shown.
 */
class RecommendLoadCallback implements VideoBasePageReplyListener {
	final PlayerBackPopup window;
	private final String playType;

	RecommendLoadCallback(PlayerBackPopup window, String playType) {
		this.window = window;
		this.playType = playType;
	}

	@Override
	public void back(VideoBasePageInfo videoPageInfo) {
		if (videoPageInfo != null) {
			this.window.exitButton.setNextFocusUpId(1);
			this.window.nextButton.setNextFocusUpId(1);

			List<VideoBaseInfo> temp = videoPageInfo.videoBaseInfo;
			// Only the first nine items are added; for example, 15 results add items 0 to 8, on
			// top of whatever pendingVideos already holds.
			if (temp.size() > 9) {
				this.window.pendingVideos
						.addAll(temp.subList(0, 9));
			} else {
				this.window.pendingVideos
						.addAll(videoPageInfo.videoBaseInfo);
			}

			// The current show is converted to the same item type so that it can lead the list;
			// both id and videoId take its videoId.
			VideoBaseInfo playBack = new VideoBaseInfo();

			if (this.window.currentShow != null) {
				playBack.bpic = this.window.currentShow.imageLink;
				playBack.classId = this.window.currentShow.classId;
				playBack.id = this.window.currentShow.videoId;
				playBack.videoId = this.window.currentShow.videoId;
				playBack.actor = this.window.currentShow.actor;
				playBack.title = this.window.currentShow.title;
				playBack.director = this.window.currentShow.director;
				this.window.pendingVideos.add(0, playBack);
			}

			// The list can be empty here only if it started empty, the reply had no items and
			// there is no current show.
			if (this.window.pendingVideos.size() <= 0) {
				this.window.handler
						.sendEmptyMessage(PlayerBackPopup.WATCH_FOCUS);
			} else {
				this.window.bottomHorizontalList.setItemList(
						this.window.pendingVideos, this.playType);

				new Handler().postDelayed(new ShowViewsRunnable(this),
						100L);
				// The whole cache is cleared before the put, so it holds at most one entry, and a
				// playType other than "online" or "demand" leaves it empty. Calling equals on the
				// literal also tolerates a null playType.
				ToolUtils.playerBackCacheMap.clear();
				if ("online".equals(this.playType)) {
					ToolUtils.playerBackCacheMap.put("player_back_online",
							this.window.pendingVideos);
				} else if ("demand".equals(this.playType)) {
					ToolUtils.playerBackCacheMap.put("player_back_drama",
							this.window.pendingVideos);
				}
				Logger2.debug("PLAYERBACKWINDOW",
						"load reccomend data from net");
			}
		} else {
			this.window.handler
					.sendEmptyMessage(PlayerBackPopup.WATCH_FOCUS);
		}
	}
}
