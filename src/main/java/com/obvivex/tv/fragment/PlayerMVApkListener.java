/*
 * Receives the result of running the external player APK for an MV. Results are ignored while a
 * plugin download is in progress. A failed run starts the APK download. A successful run either
 * plays the parsed high-quality URL or schedules a skip to the next track after one second.
 */
package com.obvivex.tv.fragment;

import android.net.Uri;

import com.obvivex.tv.common.parse.VideoPlayUrlParser;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.PlayerHelper;
import obvivex.android.common.otherapk.RunListener;

class PlayerMVApkListener implements RunListener {
  final PlayerMVFragment fragment;

  PlayerMVApkListener( PlayerMVFragment fragment ) {
	super();
	this.fragment = fragment;
  }

  @Override
  public void end( String endUrl, boolean success ) {
	if ( !fragment.pluginDownloading ) {
	  if ( !success ) {
		fragment.dowlondApk();
	  } else {
		Logger2.i( "==endURl:" + endUrl );
		if ( !PlayerHelper.checkEmpty( endUrl ) ) {
		  // Removing pending skip messages first keeps only one skip queued if end fires
		  // repeatedly.
		  fragment.handler.removeMessages( PlayerMVFragment.MSG_SKIP_TRACK );
		  fragment.handler.sendEmptyMessageDelayed( PlayerMVFragment.MSG_SKIP_TRACK, 1000 );
		} else {
		  if ( endUrl != null ) {
			try {
			  fragment.playUrl = VideoPlayUrlParser.parseLocalAPKDataPlay( endUrl );
			  if ( fragment.playUrl != null ) {
				// loadHighs reads the parsed URL before setPlayUrl replaces it; getHighUri then
				// reads the replaced value.
				fragment.loadHighs( fragment.playUrl );
				fragment.playUrl = PlayerHelper.setPlayUrl( fragment.playUrl );
			  }
			  String hUrl = null;
			  if ( fragment.playUrl != null ) {
				hUrl = fragment.getHighUri( fragment.playUrl );
			  }
			  if ( PlayerHelper.checkEmpty( hUrl ) ) {
				fragment.playHolder.m_uri =  Uri.parse( hUrl );
				fragment.play();
			  }
			} catch ( Exception e ) {
			  e.printStackTrace();
			  fragment.handler.removeMessages( PlayerMVFragment.MSG_SKIP_TRACK );
			  fragment.handler.sendEmptyMessageDelayed( PlayerMVFragment.MSG_SKIP_TRACK, 1000 );
			}
		  }
		}
	  }
	}
  }
}
