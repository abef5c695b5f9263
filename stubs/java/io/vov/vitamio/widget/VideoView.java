/*
 * Stand-in for Vitamio's io.vov.vitamio.widget.VideoView (the customised one this player uses), which no
 * registry serves: a plain SurfaceView that keeps the player state, the position and the duration, and calls
 * the player's IPlayerCallback (surface created, prepared, completed). It decodes nothing: the duration is read
 * with Android's MediaMetadataRetriever (0, unknown, where it gives none, as for a live stream) and the position
 * runs with the clock while playing.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class VideoView extends SurfaceView implements SurfaceHolder.Callback {
	private static final int STATE_IDLE = 0;
	private static final int STATE_PREPARING = 1;
	private static final int STATE_PREPARED = 2;
	private static final int STATE_PLAYING = 3;
	private static final int STATE_PAUSED = 4;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private IPlayerCallback callback;
	private Uri uri;
	private int state = STATE_IDLE;
	private boolean startWhenPrepared;
	private boolean looping;
	private long duration;
	private long position;
	private long playingSince;
	private final Runnable completion = new Runnable() {
		public void run() {
			completed();
		}
	};

	public VideoView(Context context) {
		super(context);
		getHolder().addCallback(this);
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
	}

	public void setOnActivityCallBack(IPlayerCallback callback) {
		this.callback = callback;
	}

	/**
	 * Ignored here, unlike Vitamio's view, which uses the chroma when it renders frames.
	 */
	public void setVideoChroma(int chroma) {
	}

	/**
	 * Only asks for a new layout; the mode and aspect ratio are ignored, whereas Vitamio's view
	 * resizes itself to them.
	 */
	public void setVideoLayout(int layout, float aspectRatio) {
		requestLayout();
	}

	public View getSurfaceView() {
		return this;
	}

	public void setVideoPath(final Uri uri) {
		handler.removeCallbacks(completion);
		this.uri = uri;
		position = 0;
		duration = 0;
		state = STATE_PREPARING;
		new Thread("VideoView-prepare") {
			@Override
			public void run() {
				final long d = readDuration(uri);
				handler.post(new Runnable() {
					public void run() {
						prepared(uri, d);
					}
				});
			}
		}.start();
	}

	private long readDuration(Uri uri) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(getContext(), uri);
			String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			return d != null ? Long.parseLong(d) : 0;
		} catch (RuntimeException e) {
			return 0;
		} finally {
			try {
				retriever.release();
			} catch (Exception ignored) {
			}
		}
	}

	private void prepared(Uri preparedUri, long d) {
		if (state != STATE_PREPARING || preparedUri != uri) {
			return;
		}
		duration = d;
		state = STATE_PREPARED;
		if (callback != null) {
			callback.onPreparedPlayback();
		}
		if (startWhenPrepared) {
			start();
		}
	}

	public void start() {
		if (state == STATE_PREPARED || state == STATE_PAUSED) {
			if (duration > 0 && position >= duration) {
				position = 0;
			}
			state = STATE_PLAYING;
			playingSince = SystemClock.uptimeMillis();
			startWhenPrepared = false;
			scheduleCompletion();
		} else if (state == STATE_PREPARING) {
			startWhenPrepared = true;
		}
	}

	public void pause() {
		if (state == STATE_PLAYING) {
			position = getCurrentPosition();
			state = STATE_PAUSED;
		}
		handler.removeCallbacks(completion);
		startWhenPrepared = false;
	}

	public void seekTo(long msec) {
		if (state >= STATE_PREPARED) {
			position = duration > 0 ? Math.max(0, Math.min(msec, duration)) : Math.max(0, msec);
			playingSince = SystemClock.uptimeMillis();
			scheduleCompletion();
		}
	}

	public boolean isPlaying() {
		return state == STATE_PLAYING;
	}

	public long getCurrentPosition() {
		if (state != STATE_PLAYING) {
			return position;
		}
		long now = position + SystemClock.uptimeMillis() - playingSince;
		return duration > 0 ? Math.min(now, duration) : now;
	}

	public long getDuration() {
		return duration;
	}

	/**
	 * Always 0 here because nothing is decoded; Vitamio's view reports the loaded video's size.
	 */
	public int getVideoWidth() {
		return 0;
	}

	public int getVideoHeight() {
		return 0;
	}

	public boolean isLooping() {
		return looping;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public void stopPlayback() {
		handler.removeCallbacks(completion);
		state = STATE_IDLE;
		startWhenPrepared = false;
		position = 0;
	}

	public void release() {
		stopPlayback();
		uri = null;
	}

	public void uninitVideoView() {
		handler.removeCallbacksAndMessages(null);
		callback = null;
	}

	private void scheduleCompletion() {
		handler.removeCallbacks(completion);
		if (state == STATE_PLAYING && duration > 0) {
			handler.postDelayed(completion, Math.max(0, duration - position));
		}
	}

	private void completed() {
		if (looping) {
			position = 0;
			playingSince = SystemClock.uptimeMillis();
			scheduleCompletion();
			return;
		}
		position = duration;
		state = STATE_PREPARED;
		if (callback != null) {
			callback.onCompletePlayback();
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		if (callback != null) {
			callback.onSurfaceCreated(true);
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		if (callback != null) {
			callback.onSurfaceCreated(false);
		}
	}
}
