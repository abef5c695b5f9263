package com.obvivex.common.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.obvivex.common.player.consts.Global.VideoPlayerError;

import io.vov.vitamio.widget.IPlayerCallback;

import java.util.Map;

/**
 * Video surface played by android.media.MediaPlayer, the system engine beside Vitamio's VideoView.
 * openMediaFile prepares the uri set last once the surface exists; the player starts playback
 * itself with play() after onPreparedPlayback. Every player event is reported to the callback.
 */
public class BasePlayerView extends SurfaceView implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
		MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnVideoSizeChangedListener {

	private MediaPlayer mediaPlayer;
	private IPlayerCallback callback;
	private Uri uri;
	private Map<String, String> headers;
	private SurfaceHolder surfaceHolder;
	/**
	 * Guards every MediaPlayer call that needs a prepared player; releasePlayer clears it before
	 * the player goes away.
	 */
	private boolean prepared = false;
	private boolean looping = false;
	/**
	 * False only for the first surfaceCreated, so the callback can tell a first surface from a
	 * re-created one.
	 */
	private boolean surfaceCreatedOnce = false;

	public BasePlayerView(Context context) {
		super(context);
		getHolder().addCallback(this);
	}

	public BasePlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
	}

	public void setOnActivityCallBack(IPlayerCallback callback) {
		this.callback = callback;
	}

	public SurfaceView getSurfaceView() {
		return this;
	}

	public void setVideoURI(Uri uri) {
		setVideoURI(uri, null);
	}

	public void setVideoURI(Uri uri, Map<String, String> headers) {
		this.uri = uri;
		this.headers = headers;
	}

	/**
	 * Prepares the uri asynchronously; does nothing until both the uri and the surface exist, and
	 * runs again when the surface is created.
	 */
	public void openMediaFile() {
		if (uri == null || surfaceHolder == null)
			return;
		// Any earlier player is released first, so the view holds at most one MediaPlayer.
		releasePlayer();
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setOnErrorListener(this);
			mediaPlayer.setOnInfoListener(this);
			mediaPlayer.setOnBufferingUpdateListener(this);
			mediaPlayer.setOnVideoSizeChangedListener(this);
			mediaPlayer.setDataSource(getContext(), uri, headers);
			mediaPlayer.setDisplay(surfaceHolder);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setScreenOnWhilePlaying(true);
			// A looping flag set before opening is applied here; setLooping forwards later changes
			// to the live player.
			mediaPlayer.setLooping(looping);
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
			// A failed setup leaves no half-built player behind and is reported as an unsupported
			// file.
			releasePlayer();
			if (callback != null)
				callback.onErrorAppeared(VideoPlayerError.UNSUPPORT_FILE_ERROR);
		}
	}

	public void play() {
		if (prepared)
			mediaPlayer.start();
	}

	public void pause() {
		if (prepared && mediaPlayer.isPlaying())
			mediaPlayer.pause();
	}

	public void seekTo(int msec) {
		if (prepared)
			mediaPlayer.seekTo(msec);
	}

	public void stopPlayback() {
		if (mediaPlayer != null) {
			try {
				// stop() throws IllegalStateException in states such as idle or error; it is
				// ignored because the player is released next anyway.
				mediaPlayer.stop();
			} catch (IllegalStateException e) {
			}
		}
		releasePlayer();
	}

	public void release() {
		releasePlayer();
	}

	/**
	 * Forgets the callback and the uri, so a dropped view reports nothing more.
	 */
	public void uninitMediaView() {
		releasePlayer();
		callback = null;
		uri = null;
		headers = null;
	}

	private void releasePlayer() {
		prepared = false;
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * Until onPrepared the getters return 0 (duration -1) and do not touch the player.
	 */
	public int getCurrentPosition() {
		return prepared ? mediaPlayer.getCurrentPosition() : 0;
	}

	public int getDuration() {
		return prepared ? mediaPlayer.getDuration() : -1;
	}

	public int getVideoWidth() {
		return prepared ? mediaPlayer.getVideoWidth() : 0;
	}

	public int getVideoHeight() {
		return prepared ? mediaPlayer.getVideoHeight() : 0;
	}

	public boolean isPlaying() {
		return prepared && mediaPlayer.isPlaying();
	}

	public boolean isLoop() {
		return looping;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
		if (mediaPlayer != null)
			mediaPlayer.setLooping(looping);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceHolder = holder;
		if (callback != null)
			callback.onSurfaceCreated(surfaceCreatedOnce);
		surfaceCreatedOnce = true;
		// A live player only gets the new display; without one the pending uri is opened now that
		// a surface exists.
		if (mediaPlayer != null) {
			mediaPlayer.setDisplay(holder);
		} else {
			openMediaFile();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The player is detached from the dead surface but kept, so the next surfaceCreated can
		// attach it again.
		surfaceHolder = null;
		if (mediaPlayer != null)
			mediaPlayer.setDisplay(null);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		prepared = true;
		if (callback != null)
			callback.onPreparedPlayback();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (callback != null)
			callback.onCompletePlayback();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// The player is released first, so after an error play() and the getters act as unprepared
		// until openMediaFile runs again.
		releasePlayer();
		if (callback != null) {
			VideoPlayerError error;
			// Server death is read from what; the other kinds are read from extra.
			if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
				error = VideoPlayerError.STREAMING_SERVER_ERROR;
			} else if (extra == MediaPlayer.MEDIA_ERROR_IO) {
				error = VideoPlayerError.NETWORK_ERROR;
			} else if (extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
				error = VideoPlayerError.STREAMING_TIMEOUT_ERROR;
			} else if (extra == MediaPlayer.MEDIA_ERROR_UNSUPPORTED || extra == MediaPlayer.MEDIA_ERROR_MALFORMED) {
				error = VideoPlayerError.UNSUPPORT_FILE_ERROR;
			} else {
				error = VideoPlayerError.EXCEPTION_ERROR;
			}
			callback.onErrorAppeared(error);
		}
		// Returning true marks the error as handled, so MediaPlayer does not also call
		// onCompletion.
		return true;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		if (callback == null)
			return false;
		if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
			callback.onBufferingStart();
		} else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
			callback.onBufferingEnd();
		} else if (what == MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING) {
			callback.onTackLagging();
		}
		// Info is only observed, never consumed.
		return false;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		if (callback != null)
			callback.onBufferingback(percent);
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		// Zero sizes mean no video or an unknown size; only real sizes ask for a new layout.
		if (callback != null && width > 0 && height > 0)
			callback.onSetVideoViewLayout();
	}
}
