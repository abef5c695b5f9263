/*
 * Scroll listener registered on the channel list; both callbacks have empty bodies, so scrolling
 * does no extra work here.
 */
package com.obvivex.tv.common.popup;

import android.widget.AbsListView;

/**
 * 滑动监听
 */
 class ChannelScrollListener implements AbsListView.OnScrollListener {
	final EpgChannelPopup popup;

         ChannelScrollListener( EpgChannelPopup popup ) {
            super();
            this.popup = popup;
         }

	public void onScrollStateChanged( AbsListView view, int scrollState ) {

	}

	public void onScroll( AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount ) {

	}

}
