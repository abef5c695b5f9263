/*
 * Reacts to decoder and quality choices from the player settings. A decoder label switches mode
 * only when the fragment is not already in that mode, saving the choice under video.player.type
 * first. A quality index other than fragment.highIndex reloads the stream at that quality.
 */
package com.obvivex.tv.fragment;

import android.net.Uri;

import com.obvivex.tv.callback.VideoSourceChangeListener;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.entities.VideoDetailResourceInfo;

class PlayerMVMediaListener implements VideoSourceChangeListener {
  final PlayerMVFragment fragment;

  PlayerMVMediaListener( PlayerMVFragment fragment, int videoPlayType ) {
	super();
	this.fragment = fragment;
  }

  @Override
  public void onChangeVideoSource( VideoDetailInfo currentVideo, VideoDetailResourceInfo currentSource, int index, int resource, String sourceId,
	  String bitResource ) {
  }

  @Override
  public void changeVideoMedia( String media ) {
	// 设置硬解
	if ( media != null && !"".equals( media ) ) {
	  // The hardware decoding label saves 0 and restarts with the first flag set; the software
	  // decoding label, below, saves 1 and sets the second flag.
	  if ( "硬解".equals( media ) ) {
		if ( !fragment.isMediaView ) {
		  PlayerHelper.setVideoMedia( fragment.activity, "video.player.type", 0 );
		  fragment.restartWithMode( true, false );
		}
	  }
	  // 设置软解
	  if ( "软解".equals( media ) ) {
		if ( !fragment.isVideoView ) {
		  PlayerHelper.setVideoMedia( fragment.activity, "video.player.type", 1 );
		  fragment.restartWithMode( false, true );
		}
	  }

	}
  }

  @Override
  public void sense( int arg0, String highName ) {
	if ( arg0 != fragment.highIndex ) {
	  String mUrl = fragment.getHighPlayerUri( arg0 );
	  // The URI is replaced before doStop and play, so the restart uses the chosen quality.
	  fragment.playHolder.m_uri = Uri.parse( mUrl );
	  fragment.doStop( false );
	  fragment.setPlay_Pause_image_vg( false );
	  fragment.isPlayer = false;
	  fragment.dismissWindow();
	  fragment.showOnliveLoadding( true, fragment.views );
	  fragment.playHolder.videoProcessFlag = false;
	  fragment.play();
	  PlayerHelper.setHighPlayer( fragment.activity, highName );
	}
  }

}
