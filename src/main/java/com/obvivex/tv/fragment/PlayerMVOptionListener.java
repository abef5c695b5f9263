/*
 * Applies options picked in the MV settings window. A favourite label calls collectMV(true) or
 * delCollectMV, and a play-mode label turns single-track looping on or off with a toast. Unknown
 * or empty labels change nothing, and the window is dismissed in every case.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.widget.MvBackCallback;

class PlayerMVOptionListener implements MvBackCallback {
  final PlayerMVFragment fragment;

  PlayerMVOptionListener( PlayerMVFragment fragment ) {
	super();
	this.fragment = fragment;
  }

  @Override
  public void backMVCollect( String arg0 ) {
	if ( PlayerHelper.checkEmpty( arg0 ) ) {
	  Logger2.i( "*backMVCollect*" + arg0 );
	  if ( "收藏".equals( arg0 ) ) {
		fragment.collectMV( true );
	  }
	  if ( "取消收藏".equals( arg0 ) ) {
		fragment.delCollectMV();
	  }
	}
	// Dismissal sits outside the check so the window closes even for an empty label.
	fragment.dismissWindow();
  }

  @Override
  public void backMVPlayMode( String mode ) {
	if ( PlayerHelper.checkEmpty( mode ) ) {
	  Logger2.i( "*backMVPlayMode*" + mode );
	  if ( "单曲循环".equals( mode ) ) {
		fragment.setPlayLooping( true );
		ToastUtil.toastLong( fragment.activity, "已设置单曲循环" );
	  }
	  if ( "取消单曲循环".equals( mode ) ) {
		fragment.setPlayLooping( false );
		ToastUtil.toastLong( fragment.activity, "已取消单曲循环" );

	  }
	}
	fragment.dismissWindow();
  }
}
