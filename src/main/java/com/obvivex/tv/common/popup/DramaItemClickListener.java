/*
 * Plays the clicked episode and closes the popup, either through the popup's play listener or,
 * when none was given, directly through PlayerHelper.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.entities.VideoDetailResourcePageInfo;

class DramaItemClickListener implements AdapterView.OnItemClickListener {
	final VideoDetailPopup popup;

	DramaItemClickListener(VideoDetailPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
		// The full episode list is read from the shared cache under cacheKey, which loadResources
		// or PageLoadCallback fills, so that entry has to exist before any click.
		VideoDetailResourcePageInfo resourcePageInfo = ToolUtils.hashMapDramaPageInfo
				.get(this.popup.cacheKey);

		// Converts the row within the visible page into an index in the whole list: page 2,
		// pageSize 30 and row 4 give 34.
		position = (VideoDetailPopup.currentPage - 1) * this.popup.pageSize
				+ position;
		if (this.popup.artsPlayListener == null) {
			PlayerHelper.startVideoPlay(
					resourcePageInfo.videoDetailResourceInfo.get(position),
					this.popup.videoInfo, position,
					VideoDetailPopup.currentPage, resourcePageInfo,
					this.popup.activity);
		} else {
			this.popup.artsPlayListener
					.iArtsPlay(resourcePageInfo.videoDetailResourceInfo
									.get(position), this.popup.videoInfo, true,
							position, VideoDetailPopup.currentPage);
		}

		this.popup.dismiss();
	}
}
