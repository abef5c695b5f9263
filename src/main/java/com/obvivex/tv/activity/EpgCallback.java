/*
 * Handles an online EPG page by storing it on the activity. When it has records and at least one
 * entry flagged now, the page goes to loadOnlineEpg; otherwise directBtnLayout is hidden. A null
 * page is ignored.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.entities.OnlineEpgPageInfo;
import com.obvivex.tv.entities.OnlineEpgPageInfo.OnlineEpgInfo;

import java.util.ArrayList;

class EpgCallback implements com.obvivex.tv.callback.OnlineEpgPageListener {
	final VideoDetailsActivity activity;

	EpgCallback(VideoDetailsActivity activity) {
		this.activity = activity;
	}

	public void back(OnlineEpgPageInfo pageInfo) {
		int pos = 0;
		if (pageInfo != null) {
			activity.onlineEpgPageInfo = pageInfo;
			// Falls back to 0 if totalrecords is missing or not numeric.
			int totalRecords = 0;
			try {
				totalRecords = Integer.parseInt(pageInfo.totalrecords);
			} catch (NumberFormatException e) {
				totalRecords = 0;
			}
			// For example, a totalrecords of "0", "abc" or null all give 0 and hide the buttons
			// without looking at the entries.
			if (totalRecords > 0) {
				ArrayList<OnlineEpgInfo> onlineEpgInfos = pageInfo.onlineEpgInfo;
				OnlineEpgInfo onlineEpgInfo = null;
				// keep the last entry marked as currently playing
				for (pos = 0;pos < onlineEpgInfos.size();pos++) {
					if ("true".equals(onlineEpgInfos.get(pos).now)) {
						onlineEpgInfo = onlineEpgInfos.get(pos);
					}
				}
				if (onlineEpgInfo != null) {
					// Any exception from loadOnlineEpg is caught and printed, so the buttons keep
					// their current visibility.
					try {
						activity.loadOnlineEpg(pageInfo);
					} catch (Exception exception) {
						exception.printStackTrace();
					}
				} else {
					activity.directBtnLayout.setVisibility(View.INVISIBLE);
				}
			} else {
				activity.directBtnLayout.setVisibility(View.INVISIBLE);
			}
		}
	}
}
