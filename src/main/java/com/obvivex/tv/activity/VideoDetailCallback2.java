/*
 * Applies the video detail reply. A non-null detail marks the play page loaded, stores it and
 * builds the pager before showing the details layout. Null shows the error layout and makes every
 * tab unfocusable.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.callback.VideoDetailListener;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.widget.OnKeyDownLinearLayout;

class VideoDetailCallback2 implements VideoDetailListener {
	final VideoDetailsActivity activity;

	VideoDetailCallback2(VideoDetailsActivity activity) {
		this.activity = activity;
	}

	public void back(VideoDetailInfo detailInfo) {
		if (detailInfo != null) {
			activity.isPlayLoaded = true;
			activity.videoDetailInfo = detailInfo;
			activity.setupViewPager();
			if (activity.video_details_layout != null) {
				activity.video_details_layout.setVisibility(0);
			}
		} else {
			if (activity.errorShowLayout != null) {
				activity.errorShowLayout.setVisibility(0);
			}
			for (OnKeyDownLinearLayout tabView : activity.tabViews) {
				tabView.setFocusable(false);
			}
		}
	}
}
