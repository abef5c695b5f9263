/*
 * Plays an episode picked from a list, gated by artsPlayEnabled for iArtsPlay and tvPlayEnabled
 * for iTVplay. A pick whose deTitle equals the current episodeTitle is ignored. Otherwise the
 * window closes and playResource is called.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoPlayListener;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.entities.VideoDetailResourceInfo;

class PlaySourceSelectListener implements VideoPlayListener {

	final PlayerTVFragment fragment;
	boolean tvPlayEnabled;
	boolean artsPlayEnabled;
	PlaySourceSelectListener(PlayerTVFragment fragment, boolean tvPlayEnabled, boolean artsPlayEnabled) {
		this.fragment = fragment;
		this.tvPlayEnabled = tvPlayEnabled;
		this.artsPlayEnabled = artsPlayEnabled;
	}

	@Override
	public void iArtsPlay(VideoDetailResourceInfo arg0, VideoDetailInfo info, boolean arg2, int id, int arg4) {
		if (artsPlayEnabled) {
			if(!fragment.episodeTitle.equals(arg0.deTitle)){
				fragment.dismissWindow();
				if (arg0 != null && info != null) {
					fragment.playResource(arg0, info, arg4);
				}
			}
		}
	}

	@Override
	public void iTVplay(VideoDetailResourceInfo arg0, VideoDetailInfo info, boolean arg2, int id, int position) {
		if (tvPlayEnabled) {
			if(!fragment.episodeTitle.equals(arg0.deTitle)){
				fragment.dismissWindow();
				if (arg0 != null && info != null) {
					// Here deTitle holds the episode number, so title "5" sets position 4; a
					// non-numeric title throws NumberFormatException.
					fragment.position = Integer.parseInt(arg0.deTitle) - 1;
					fragment.playResource(arg0, info, position);
				}
			}
		}

	}
}
