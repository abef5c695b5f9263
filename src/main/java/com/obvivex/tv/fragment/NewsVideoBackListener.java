/*
 * Receives the video page result for a news item. The fragment's progress dialog is dismissed
 * first, whatever came back; then, when the result is non-null, its hotVideoInfo and the stored
 * NewsVideoInfo start the news video player.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoBasePageListener;
import com.obvivex.tv.common.utils.DialogUtils;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.entities.NewsVideoInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;

class NewsVideoBackListener implements VideoBasePageListener {
  final NewsNavigationItemFragment fragment;
  private final NewsVideoInfo info;

  NewsVideoBackListener( NewsNavigationItemFragment fragment, NewsVideoInfo info ) {
	super();
	this.fragment = fragment;
	this.info = info;
  }

  @Override
  public void back( VideoBasePageInfo arg0 ) {
	DialogUtils.dismissDialog( fragment.progressDialog );
	if ( arg0 != null ) {
	  PlayerHelper.startNewsVideoPlayer( arg0.hotVideoInfo, info, 0, false, true, fragment.getActivity() );
	}
  }
}
