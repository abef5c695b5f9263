/*
 * Plays the clicked episode of the current page, then closes the popup. With a playCallback set,
 * the episode entry, the video info, the grid position and the current page go to that callback.
 * Otherwise PlayerHelper starts playback directly, using the full list in the active order.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.VideoDetailResourcePageInfo;

class DramaGridClickListener implements AdapterView.OnItemClickListener {
	final DramaPopupWindow owner;

	DramaGridClickListener(DramaPopupWindow dramaPopupWindow) {
		super();
		owner = dramaPopupWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VideoDetailResourcePageInfo tempVideoDetailResourcePageInfo = owner.resourcePage;
		if (owner.playCallback != null) {
			owner.playCallback.iTVplay(
					tempVideoDetailResourcePageInfo.videoDetailResourceInfo
							.get(position), owner.videoInfo, true, position,
					owner.currentPage);
		} else {
			// deTitle is read as a 1-based episode number, so a title of 12 gives index 11. A
			// non-numeric title goes to the catch block instead of playing.
			try {
				PlayerHelper
						.startVideoPlay(
								tempVideoDetailResourcePageInfo.videoDetailResourceInfo
										.get(position),
								owner.videoInfo,
								Integer.parseInt(tempVideoDetailResourcePageInfo.videoDetailResourceInfo
										.get(position).deTitle) - 1,
								owner.currentPage, owner.rawPageInfo,
								owner.activity);
			} catch (NumberFormatException e) {
				// On that failure the user sees a can't-play message, and the error is logged
				// under the popup's tag.
				ToastUtil.toastLong(owner.activity,
						"暂无法播放");
				Logger2.d(DramaPopupWindow.TAG, "DramaGridView - onItemClick Exception : "
						+ e.getMessage());
			}
		}
		// The popup is dismissed on every path, including a failed parse.
		owner.dismiss();
	}
}
