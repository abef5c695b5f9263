/*
 * Moves focus sideways through the filter screen's four lists and into the grid. Left and right
 * step through area, artist, sort, tag, then grid. Each list gets focus back at its saved selected
 * index. Both requestFocus and requestFocusFromTouch are called so focus also lands in touch mode.
 * Only DPAD left and right are handled; left on the area list does nothing.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.widget.ItemKeyDownListener;

class MVFilterFocusKeyListener implements ItemKeyDownListener {

	final MVFilterActivity activity;
	
	MVFilterFocusKeyListener(MVFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onKeyDown(KeyEvent event, View v) {
		if (v == activity.areaListView) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) { 
				activity.artistListView.requestFocus();
				activity.artistListView.requestFocusFromTouch();
				activity.artistListView.setSelection(activity.selectedArtistIndex);
			}

		} else if (v == activity.artistListView) {  
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
				activity.areaListView.requestFocus();
				activity.areaListView.requestFocusFromTouch();
				activity.areaListView.setSelection(activity.selectedAreaIndex);
			} else   if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) { 
				activity.sortListView.requestFocus();
				activity.sortListView.requestFocusFromTouch();
				activity.sortListView.setSelection(activity.selectedSortIndex);
			}

		} else if (v == activity.sortListView) {  
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
				activity.artistListView.requestFocus();
				activity.artistListView.requestFocusFromTouch();
				activity.artistListView.setSelection(activity.selectedArtistIndex);
			} else   if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) { 
				activity.tagListView.requestFocus();
				activity.tagListView.requestFocusFromTouch();
				activity.tagListView.setSelection(activity.selectedTagIndex);
				
				// If the restored tag index is below 9, the tag list is scrolled to the top 200 ms
				// later, after the focus change has been applied.
				if (activity.selectedTagIndex < 9) {
					Handler hand = new Handler();
					hand.postDelayed(new MVFilterScrollToTopTask(this), 200);
				}
			}

		} else if (v == activity.tagListView) { 
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
				activity.sortListView.requestFocus();
				activity.sortListView.requestFocusFromTouch();
				activity.sortListView.setSelection(activity.selectedSortIndex);
			} else   if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) { 
				// The grid is made focusable, including in touch mode, before it is given focus.
				activity.gridView.setFocusable(true);
				activity.gridView.setFocusableInTouchMode(true);
				activity.gridView.requestFocus();
				activity.gridView.requestFocusFromTouch();
			}

		}
	}

}
