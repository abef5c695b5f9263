/*
 * Completes a drama resource request. A non-null result is stored on the fragment, cached in
 * ToolUtils.hashMapDramaPageInfo under the request key and wrapped in a new VideoDetailPager. The
 * requested page is then loaded and panel state 1 is shown. A null result shows panel state 3 and
 * leaves the fragment's pager and resource info as they were.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoDetailResourcePageListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.VideoDetailPager;
import com.obvivex.tv.entities.VideoDetailResourcePageInfo;

class DramaResourceCallback implements VideoDetailResourcePageListener {

	final VideoDetailsDramaFragment fragment;

	/**
	 * The key, page and page size are captured when the request is made, so the reply caches and
	 * loads exactly what that request asked for.
	 */
	private final int page;
	private final String key;
	private final int pageSize;

	DramaResourceCallback(
			VideoDetailsDramaFragment videodetailsdramafragment, String s,
			int i, int j) {
		super();

		fragment = videodetailsdramafragment;

		key = s;
		page = i;
		pageSize = j;
	}

	public void back(VideoDetailResourcePageInfo videodetailresourcepageinfo) {
		if (videodetailresourcepageinfo != null) {

			fragment.resourcePageInfo = videodetailresourcepageinfo;
			ToolUtils.hashMapDramaPageInfo.put(key,
					videodetailresourcepageinfo);
			// The pager must exist before loadPage runs, because loading draws on it.
			fragment.pageLoader = new VideoDetailPager(videodetailresourcepageinfo);

			fragment.loadPage(page, pageSize);
			// isDramaLoaded is set once loadPage has been called.
			fragment.activity.isDramaLoaded = true;
			// Panel state 1 is set only after loadPage has run on the new pager.
			fragment.setPanelState(1);
			return;
		} else {
			fragment.setPanelState(3);
			return;
		}
	}
}
