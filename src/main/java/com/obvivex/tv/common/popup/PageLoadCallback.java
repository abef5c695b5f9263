/*
 * Receives the episode page loaded by DramaTask for VideoDetailPopup. On success it makes the
 * result current, caches it under cacheKey so that later opens and clicks reuse it, switches to
 * the content state and renders the requested page; a null result switches to the error state (3).
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.callback.VideoDetailResourcePageListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.VideoDetailPager;
import com.obvivex.tv.entities.VideoDetailResourcePageInfo;

class PageLoadCallback implements VideoDetailResourcePageListener {
	final VideoDetailPopup popup;
	private final String cacheKey;
	private final int page;
	private final int pageSize;

	PageLoadCallback(VideoDetailPopup popup, String cacheKey, int page,
                     int pageSize) {
		this.popup = popup;
		this.cacheKey = cacheKey;
		this.page = page;
		this.pageSize = pageSize;
	}

	@Override
	public void back(VideoDetailResourcePageInfo pageInfo) {
		if (pageInfo != null) {
			this.popup.pageInfo = pageInfo;
			this.popup.pager = new VideoDetailPager(pageInfo);
			ToolUtils.hashMapDramaPageInfo.put(this.cacheKey, pageInfo);
			this.popup.setState(1);
			this.popup.showPage(this.page, this.pageSize);
		} else {
			this.popup.setState(3);
		}
	}
}
