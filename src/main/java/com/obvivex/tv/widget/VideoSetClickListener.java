/*
 * Click handler for one VideoSetListView item, holding that item's position and source string.
 * Each mode flag on the list view is checked on its own rather than in an else chain. Several
 * calls can therefore fire on one click, in the order written below.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.view.View.OnClickListener;

class VideoSetClickListener implements OnClickListener {
	final VideoSetListView listView;
	private final int position;
	private final String videoSource;
	
	VideoSetClickListener(VideoSetListView listView,String videoSource,int position) {
		this.listView = listView;
		this.videoSource = videoSource;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		// The mlistener calls in the first four blocks are each skipped when mlistener is null.
		if (listView.isKeyNameMode) {
			if (listView.mlistener != null) {
				listView.mlistener.getVideoSource(videoSource);
			}
		}
		if (listView.isHighMode) {
			if (listView.mlistener != null) {
				listView.mlistener.getClarty(position, videoSource);
			}
		}
		if (listView.isScaleMode) {
			if (listView.mlistener != null) {
				listView.mlistener.getScale(position);
			}
		}
		if (listView.isMediaMode) {
			// Media mode also does nothing when this item's videoSource is null.
			if (listView.mlistener != null&&videoSource!=null) {
				listView.mlistener.getVideoMedia(videoSource);
			}
		}
		// The source-number and collect blocks use monliveSourceListener, a different listener
		// from mlistener.
		if (listView.showSourceNumbers) {
			if (null != listView.monliveSourceListener) {
				listView.monliveSourceListener.changeSource(position);
			}
		}
		// collectChannel receives the opposite of isOnliveCollect: true when the channel is not
		// yet marked, false when it is.
		if (listView.isSourceSelectable) {
			if (!listView.isOnliveCollect) {
				if (null != listView.monliveSourceListener) {
					listView.monliveSourceListener.collectChannel(true);
				}
			} else {
				if (null != listView.monliveSourceListener) {
					listView.monliveSourceListener.collectChannel(false);
				}
			}
		}
		// Both MV sub-flags can fire on one click, each passing videoSource to videoMVBackImpl.
		if (listView.isMv) {
			if (listView.isMvHouse) {
				if (null != listView.videoMVBackImpl) {
					listView.videoMVBackImpl.backMVCollect(videoSource);
				}
			}
			if (listView.isMvPlayMode) {
				if (null != listView.videoMVBackImpl) {
					listView.videoMVBackImpl.backMVPlayMode(videoSource);
				}
			}
		}
	}

}
