/*
 * Receives a fetched episode list for the drama popup and builds a reversed deep copy for
 * descending order. It caches both copies under the request's key and hands the copy matching the
 * popup's current order to a new pager. It then loads the requested page. A null result shows
 * error state 3 instead.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.callback.VideoDetailResourcePageListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.VideoDetailPager;
import com.obvivex.tv.entities.VideoDetailResourcePageInfo;

import java.io.IOException;
import java.util.Collections;

class DramaPageCallback implements VideoDetailResourcePageListener {
	final DramaPopupWindow owner;
	private final String cacheKey;
	private final int pageIndex;
	private final int pageSize;

	DramaPageCallback(DramaPopupWindow dramaPopupWindow, String cachedKey,
			int pageNum, int pageSize) {
		super();
		owner = dramaPopupWindow;
		cacheKey = cachedKey;
		pageIndex = pageNum;
		this.pageSize = pageSize;
	}

	@Override
	public void back(VideoDetailResourcePageInfo videoDetailResourcePageInfo) {
		if (null != videoDetailResourcePageInfo) {
			// The descending list is a deep clone, so reversing it leaves the ascending list
			// untouched. If cloning fails, the descending copy stays null.
			VideoDetailResourcePageInfo descVideoDetailResourcePageInfo = null;
			try {
				descVideoDetailResourcePageInfo = (VideoDetailResourcePageInfo) videoDetailResourcePageInfo
						.deepClone();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			if (null != descVideoDetailResourcePageInfo
					&& null != descVideoDetailResourcePageInfo.videoDetailResourceInfo) {
				Collections
						.reverse(descVideoDetailResourcePageInfo.videoDetailResourceInfo);
			}

			if (owner.isAscending) {
				owner.rawPageInfo = videoDetailResourcePageInfo;
			} else {
				owner.rawPageInfo = descVideoDetailResourcePageInfo;
			}
			// The ascending copy is stored under cacheKey and the descending copy under cacheKey
			// plus DESCENDING_ORDER, which are the keys requestPage looks up.
			ToolUtils.hashMapDramaPageInfo.put(cacheKey,
					videoDetailResourcePageInfo);
			ToolUtils.hashMapDramaPageInfo.put(cacheKey
					+ DramaPopupWindow.DESCENDING_ORDER,
					descVideoDetailResourcePageInfo);
			owner.pageHelper = new VideoDetailPager(owner.rawPageInfo);
			// The page index and size are the values captured when the request was made, not the
			// popup's values when the result arrives.
			owner.loadPage(pageIndex, pageSize);
			owner.showState(1);
		} else {
			owner.showState(3);
		}
	}
}
