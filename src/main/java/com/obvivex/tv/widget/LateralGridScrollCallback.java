/*
 * Scroll callback interface mirroring AbsListView's onScroll parameters.
 */
package com.obvivex.tv.widget;

import android.widget.AbsListView;

public interface LateralGridScrollCallback {
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

}
