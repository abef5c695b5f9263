/*
 * Tracks the player APK download started by PlayerMVHandler. Failure or completion clears
 * fragment.pluginDownloading, and completion also posts message 70003 once, after removing any
 * pending copy; progress reports are ignored.
 */
package com.obvivex.tv.fragment;

import obvivex.android.common.download.DownloadCallback;

class PlayerMVDownloadListener implements DownloadCallback {
  final PlayerMVHandler handler;

  PlayerMVDownloadListener( PlayerMVHandler handler ) {
	super();
	this.handler = handler;
  }

  @Override
  public void onFailed( boolean isEnable, String message ) {
	handler.fragment.pluginDownloading = false;
  }

  @Override
  public void onProgress( int progress ) {
  }

  @Override
  public void onFinish() {
	handler.fragment.pluginDownloading = false;
	handler.fragment.handler.removeMessages( 70003 );
	handler.fragment.handler.sendEmptyMessage( 70003 );
  }
}
