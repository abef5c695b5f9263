/*
 * Two callbacks: one takes the ObservableScrollView with four int coordinates, the other a single
 * int type code.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.widget.ObservableScrollView;

public interface ScrollListener {
	public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt);
	public void onScrollType(int type);
}
