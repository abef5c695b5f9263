package com.obvivex.tv.widget;

import com.obvivex.tv.entities.VideoDetailResourceInfo;

/**
 * Click on one source of a source row: its index in the row and the source itself.
 */
public interface OnResourceItemClickListener {
	/**
	 * From a click, item is the source the click has just made the selected one.
	 */
	void onItemClick(int position, VideoDetailResourceInfo item);
}
