/*
 * Handles a track chosen from the play list. Picking the track already at playIndex just closes
 * the window. Otherwise the fragment fetches that track, stops playback and, when the track is
 * non-null, schedules MSG_PLAY_NEXT after PLAY_DELAY_MS.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.BackPlayListener;
import com.obvivex.tv.entities.MusicInfo;

class PlayerMVBackPlayListener implements BackPlayListener {
  final PlayerMVFragment fragment;

  PlayerMVBackPlayListener( PlayerMVFragment fragment ) {
	super();
	this.fragment = fragment;
  }

  @Override
  public void backPlay( int position ) {
	if ( fragment.playIndex == position ) {
	  fragment.dismissWindow();
	} else {
	  // playIndex is updated even when the position falls outside musicList, in which case nothing
	  // else happens.
	  fragment.playIndex = position;
	  if ( fragment.musicList != null && fragment.musicList.size() > 0 && fragment.playIndex < fragment.musicList.size() ) {
		fragment.currentMusic = ( MusicInfo ) fragment.musicList.get( fragment.playIndex );
		fragment.myPlayStop();// 关闭
		if ( fragment.currentMusic != null ) {
		  fragment.playing = false;
		  // Removing pending copies first leaves a single delayed play request, even when tracks
		  // are picked in quick succession.
		  fragment.handler.removeMessages( PlayerMVFragment.MSG_PLAY_NEXT );
		  fragment.handler.sendEmptyMessageDelayed( PlayerMVFragment.MSG_PLAY_NEXT, PlayerMVFragment.PLAY_DELAY_MS );
		}
	  }
	}
  }
}
