/*
 * Starts playback for a DLNA request once the video's details load. The detail is stored and its
 * resource list loaded. The resource matching the given title and episode then becomes the play
 * source, and its episodes are fetched.
 */
package com.obvivex.tv.fragment;

import android.util.Log;

import com.obvivex.tv.callback.VideoDetailListener;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.entities.VideoDetailResourceInfo;

class RemoteDlnaDetailCallback implements VideoDetailListener {

	final PlayerTVFragment fragment;
	private final String dlnaTitle;
	private final String dlnaEpisode;
	RemoteDlnaDetailCallback(PlayerTVFragment fragment, String arg1, String arg2) {
		this.fragment = fragment;
		this.dlnaTitle = arg1;
		this.dlnaEpisode = arg2;
	}

	@Override
	public void back(VideoDetailInfo arg0) {
		if (arg0 != null) {
			fragment.detailInfo = arg0;
			try {
				fragment.loadResourceList(arg0);
				VideoDetailResourceInfo resourceInfo = fragment.getRemoteDlnaVideoDetailResourceInfo(fragment.resourceInfoList, dlnaTitle, dlnaEpisode);
				if (resourceInfo != null) {
					fragment.sourceKey = resourceInfo.key_en;
					fragment.playHolder.key = resourceInfo.key;
					fragment.setPlaySource(resourceInfo);
					fragment.getDrama(arg0, false);
				}
			} catch (Exception e) {
				// Failures are only logged, so the recommendation request below still runs.
				Log.i("PlayerTVFragment", e.toString());
			}

			// 11009 is the code TvMessageHandler answers by loading recommendations, here after
			// 500 ms; a null reply schedules nothing.
			fragment.handler.removeMessages(11009);
			fragment.handler.sendEmptyMessageDelayed(11009, 500);
		}
	}
}
