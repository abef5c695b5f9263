/*
 * Thin front for a single registered player proxy. Each playback call records a local state code
 * and then forwards to the proxy if one is registered; the getters return 0 when none is. The
 * proxy and the event listener are static, so every instance shares them. registerPlayer attaches
 * the last-added listener to a newly registered proxy, so it does not matter whether the proxy or
 * the listener is set first.
 */
package com.obvivex.dlna.dmr.players;

import com.obvivex.dlna.dmr.interfaces.GPlayerProxy;
import com.obvivex.dlna.dmr.interfaces.MediaEventListener;

public class MediaplayerService {

	private static final String TAG = "MediaPlayerService";
	private static final boolean DEBUG = true;
	
	/**
	 * State codes are plain ints, and seek is 2 while pause is 3, so the numbering does not follow
	 * declaration order.
	 */
	public static int STATE_IDLE = 0;

	public static int STATE_PLAY = 1;

	public static int STATE_PAUSE = 3;

	public static int STATE_STOP = 4;

	public static int STATE_SEEK = 2;

	private int mState;

	private String mURL;

	private long mSeekTime = 0;

	// Shared: the renderer's instance drives the player that the open screen registered on its own.
	private static GPlayerProxy mPlayer;
	
	private static MediaEventListener mListener;

	private PlayList mPlayList; 

	public void addMediaListener(MediaEventListener mediaEventListener) {
		// Assigns the static listener, replacing one set by any other instance, and hands it at
		// once to the current proxy if there is one.
		this.mListener = mediaEventListener;
		if(mPlayer != null)
			mPlayer.addMediaListener(this.mListener);
	}

	public int getDuration() {
		if(mPlayer != null)
			return mPlayer.getDuration();
		return 0;
	}

	public PlayList getPlayList() {
		return mPlayList;
	}

	public int getPlayServiceState() {
		return mState;
	}

	public int getPosition() {
		if(mPlayer != null)
			return mPlayer.getPosition();
		return 0;
	}

	public long getSeekTime() {
		return mSeekTime;
	}

	public String getURL() {
		return mURL;
	}

	public int getVolume() {
		if(mPlayer != null)
			return mPlayer.getVolume();
		return 0;
	}

	public void pause() {
		// The state is recorded even with no proxy registered, so getPlayServiceState can report a
		// pause that never reached a player.
		mState = STATE_PAUSE;
		if(mPlayer != null)
			mPlayer.pause();
	}

	public void play() {
		mState = STATE_PLAY;
		if(mPlayer != null)
			mPlayer.play();
	}

	public void registerPlayer(GPlayerProxy player) {
		this.mPlayer = player;
		if(mPlayer != null){
			this.mPlayer.addMediaListener(mListener);
		}
	}

	public void seek(long time) {
		mState = STATE_SEEK;
		// Kept so getSeekTime can report the last requested target; the unit is whatever the
		// proxy's seek expects.
		mSeekTime = time;
		if(mPlayer != null)
			mPlayer.seek(time);
	}

	public void setMute(boolean iSmute){
		if(mPlayer != null)
			mPlayer.setMute(iSmute);
	}
	
	public void setPlayList(PlayList list) {
		this.mPlayList = list;
	}

	public void setPlayServiceState(int state) {
		this.mState = state;
	}

	public void setURL(String url,String mineType) {
		this.mURL = url;
		if(mPlayer != null)
			mPlayer.setURL(url,mineType);
	}

	public void setVolume(int vol) {
		if(mPlayer != null)
			mPlayer.setVolume(vol);
	}

	public void stop() {
		mState = STATE_STOP;
		if(mPlayer != null)
			mPlayer.stop();
	}
}
