/*
 * Runs a video playback screen over two rendering views, a media view and a video view, picked by
 * the isMediaView and isVideoView flags, behind one set of play, pause, seek, stop and loop
 * methods. Player state lives in a PlayHolder and widget references in a ViewHolder, both rebuilt
 * by restControl. Timed work is queued as numbered messages on mHandler, and most callers remove a
 * message before re-sending it. A seek target is built in playHolder.mlSeekToTime by the seek bar
 * or by key presses, then doSeek applies it. Player callbacks update the UI and notify an optional
 * MediaEventListener, and removePlayer and onDestroy release the views and cancel pending
 * messages.
 */
package com.obvivex.common.player;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import com.obvivex.common.player.adapter.SourceGridAdapter;
import com.obvivex.common.player.listener.ScaleChangeListener;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.common.player.utils.PlayerUtils;
import com.obvivex.dlna.dmr.entity.RemoteResultInfo;
import com.obvivex.dlna.dmr.interfaces.MediaEventListener;
import com.obvivex.dlna.dmr.players.MediaplayerService;

import com.obvivex.common.player.consts.Global.VideoPlayerError;
import io.vov.vitamio.widget.IPlayerCallback;

import java.util.List;
import java.util.Map;

public class VideoPlayerNew extends BaseVideoPlayerNew implements
		View.OnTouchListener, SeekBar.OnSeekBarChangeListener, ScaleChangeListener, IPlayerCallback {

	/**
	 * Widget references, recreated on every restControl call; most methods dereference it, so
	 * restControl must run before playback starts.
	 */
	public ViewHolder views;

	/**
	 * Shared playback state: seek target and start, per-mille progress, pause and prepare flags,
	 * screen size and layout mode.
	 */
	public PlayHolder playHolder;

	/**
	 * Created in the constructor with a PlayerProxy around this fragment, and dropped in
	 * onDestroy.
	 */
	private MediaplayerService mediaService;

	/**
	 * Optional; every call site null-checks it before reporting start, pause, stop, end of media
	 * or a new duration.
	 */
	MediaEventListener mediaListener;

	static final int MSG_REFRESH_PLAY_PAUSE_ICON = 778;

	public static final int SETMET = 3001;

	static final int MSG_SEEK_FINISH = 699;

	/**
	 * Posted 120000 ms after buffering starts while playing; cancelled when buffering ends, when
	 * startProgressUpdates runs and in removePlayer.
	 */
	static final int MSG_BUFFER_TIMEOUT = 779;

	static final int MSG_HIDE_LIVE_LOADING = 698;

	static final int MSG_APPLY_VIDEO_LAYOUT = 888;

	/**
	 * Posted 600 ms after a first tap and removed when a second tap arrives inside the 500 ms
	 * window.
	 */
	static final int MSG_DOUBLE_TAP_TIMEOUT = 781;

	static final int MSG_PROGRESS_SEEK = 777;

	/**
	 * These player command codes are removed from mHandler in removePlayer together with the
	 * numbered messages.
	 */
	public final int GPLAYER_PAUSE = 2001;

	public final int GPLAYER_PLAY = 2002;

	public final int GPLAYER_SEEK = 2004;

	public final int GPLAYER_SETURL = 2005;

	public final int GPLAYER_STOP = 2003;

	/**
	 * Compared with the requested state in controlBarVisible to decide whether the control bar
	 * must change.
	 */
	public boolean m_isLanCtrlBarShowing = false;

	/**
	 * Passed to setVideoURI only when non-null and non-empty; otherwise the URI is opened without
	 * headers.
	 */
	public Map<String, String> headers;

	protected RemoteResultInfo remoteInfo;

	/**
	 * Starts as HTTP in createVideoView; NORMAL selects the error and prepare branches, and RTSP
	 * keeps the seek bar disabled.
	 */
	protected VideoFileType fileType;

	/**
	 * The value "M" makes errors switch to another source instead of showing the load error toast.
	 */
	private String playSource;

	private SourceGridAdapter sourceAdapter;

	private GestureDetector gestureDetector;

	private long firstTapTime = 0;

	private long secondTapTime = 0;

	private int tapCount = 0;

	/**
	 * Milliseconds the position has not moved, summed from checkPlaybackStall delays; above 15
	 * whole seconds the stream is reopened.
	 */
	private int stuckTime = 0;

	/**
	 * Last position seen to change; checkPlaybackStall compares each fresh reading with it.
	 */
	private int lastPosition = 0;

	/**
	 * Added to the stuck position when saving progress before a reopen, so playback resumes 30 s
	 * further on.
	 */
	private int skipIntervalMs = 30000;

	private View rootView;

	/**
	 * Kept so onDestroy can recycle the background image made by showBackGround.
	 */
	private Bitmap backgroundBitmap;

	/**
	 * The handler and service exist before any view is inflated; the service receives a
	 * PlayerProxy wrapping this fragment.
	 */
	public VideoPlayerNew() {
		mediaService = new MediaplayerService();
		mediaService.registerPlayer(new PlayerProxy(this));
		mHandler = new VideoPlayerHandler(this);
	}

	@Override
	protected View createVideoView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		parentView = inflater.inflate(LayoutRes.videoplayernew, container, false);

		// HTTP is the default type before the intent flags are read.
		fileType = VideoFileType.HTTP;

		// Intent flags are read before restControl so the live, launcher and news flags are set
		// for the view setup that follows.
		getInetent();

		restControl();

		// rootView already routes touches to onTouch; the detector is built before the view is
		// returned, so it exists by the first touch.
		gestureDetector = new GestureDetector(new GestureListener(this));

		return parentView;
	}

	@Override
	public void restControl() {
		views = new ViewHolder(this);
		playHolder = new PlayHolder();

		playHolder.mWindow = activity.getWindow();
		// mWindowLp is the window's attribute object; only its screenBrightness field is set here,
		// from stored preferences.
		playHolder.mWindowLp = playHolder.mWindow.getAttributes();
		playHolder.mWindowLp.screenBrightness = PlayerUtils
				.getBrightByPreferences(activity.getApplicationContext());
		rootView = parentView.findViewById(IdRes.video_root_view_new);
		rootView.setOnTouchListener(this);

		initView(parentView, views, playHolder);
		setListener();
	}

	@Override
	public void setListener() {
		if (views.play_progressBarl != null
				&& views.play_progressBarl instanceof SeekBar) {
			views.play_progressBarl.setOnSeekBarChangeListener(this);
			// Progress is kept in thousandths of the duration, so 1000 means the end; the bar
			// stays disabled until onVideoPrepared enables it.
			views.play_progressBarl.setMax(1000);
			views.play_progressBarl.setEnabled(false);
		}
	}

	@Override
	public void controlBarVisible(boolean find_isFocusedChild, boolean bControlTime) {
		super.controlBarVisible(find_isFocusedChild, bControlTime);

		isShowSeekBarPopu = find_isFocusedChild;

		// When the requested state differs from the recorded one, the bar is shown or hidden and a
		// hide records false; when they match, the bar is hidden either way.
		if (m_isLanCtrlBarShowing != find_isFocusedChild) {
			// Cancels any pending message 1 before the visibility changes.
			mHandler.removeMessages(1);
			if (find_isFocusedChild) {
				updatePlayControl(View.VISIBLE, bControlTime);
			} else {
				m_isLanCtrlBarShowing = find_isFocusedChild;
				views.play_progressBarl.hideSeekDialog();
				updatePlayControl(View.GONE, bControlTime);
			}
		} else {
			views.play_progressBarl.hideSeekDialog();
			updatePlayControl(View.GONE, bControlTime);
		}
	}

	private void updatePlayControl(int type, boolean bControl) {
		if (views != null) {
			if (type == View.VISIBLE) {
				long iTime = 0;

				// When the panel has to appear first, the progress message waits 100 ms for the
				// slide-in animation to start; otherwise it is sent at once.
				if (!views.playcontrol.isShown()) {
					showPlayControl();
					iTime = 100;
				}

				if (bControl) {
					mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_SEEK, iTime);

				}
			} else {
				if (views.playcontrol.isShown()) {
					hidePlayControl();
				}
			}
		}
	}

	private void showPlayControl() {
		if (views != null) {
			Animation animation = AnimationUtils.loadAnimation(activity, AnimationIds.popupwindow_in_bottom);
			views.playcontrol.setAnimation(animation);
			views.playcontrol.setVisibility(View.VISIBLE);
		}
	}

	private void hidePlayControl() {
		if (views != null) {
			Animation animation = AnimationUtils.loadAnimation(activity, AnimationIds.popupwindow_out_bottom);
			views.playcontrol.setAnimation(animation);
			views.playcontrol.setVisibility(View.GONE);
		}
	}

	protected void updateProgressUi(boolean fromUser, boolean bControl) {
		int duration = getDuration();
		int position = getCurrentPosition();
		int mMet = 0;
		// met is a whole number of seconds; parseInt throws on a non-numeric value. isMstMet makes
		// setMstMet fire once, after position passes met plus 5 s: with met "60", a position of
		// 66000 ms gives playTime 66 > 65.
		if (playHolder.met != null && !"".equals(playHolder.met)) {
			mMet = Integer.parseInt(playHolder.met);
			if (mMet > 0) {
				int playTime = position / 1000;
				if (playTime > 5 + mMet && !isMstMet) {
					isMstMet = true;
					setMstMet(false, true);
				}
			}
		}

		// The duration > 1000 guard keeps duration / 1000 above zero. Example: duration 120000,
		// position 30000 gives 30000 / 120 = 250 of 1000.
		if (duration > 1000) {
			int pos = position / (duration / 1000);
			if (!fromUser) {
				views.play_progressBarl.setProgress(pos);

				// Storing the live position as the seek target means a seek made without moving
				// the bar returns to where playback is.
				playHolder.mlSeekToTime = position;
				playHolder.videoLength = duration;

				if (playHolder.videoProcessFlag) {
					if (bControl) {
						if (!mOnliveFlag) {
							// The play progress is saved only when the stored seek target and the
							// real position differ by more than 10 s in either direction. This
							// runs for non-live streams only.
							if (playHolder.mlSeekToTimeTemp
									- position > 10000
									|| playHolder.mlSeekToTimeTemp
											- position < -10000)
								savePlayProgress(activity, position, duration);
						}
					}
				}
				if (isShowSeekBarPopu)
					views.play_progressBarl
							.showSeekDialog(PlayerUtils.stringForTime(position, false));

				mediaPlayerDurrection(pos);
			}
		}
	}

	/**
	 * The media view wins when both flags are set; 0 is returned when neither view is active.
	 */
	public int getCurrentPosition() {
		if (isMediaView && views.m_MediaView != null) {
			return views.m_MediaView.getCurrentPosition();
		}

		if (isVideoView && views.m_VideoView != null) {
			return (int) views.m_VideoView.getCurrentPosition();
		}

		return 0;
	}

	public int getDuration() {
		if (isMediaView && views.m_MediaView != null) {
			return views.m_MediaView.getDuration();
		}

		if (isVideoView && views.m_VideoView != null) {
			return (int) views.m_VideoView.getDuration();
		}

		return 0;
	}

	public void startProgressUpdates() {
		// mbPrepareingVideo makes repeated calls no-ops until onVideoPrepared clears it;
		// switchPlayerEngine clears it first to force a new run.
		if (!playHolder.mbPrepareingVideo) {
			playHolder.mbPrepareingVideo = true;
			playHolder.mbPlayFinished = false;

			if (showDialog) {
				video_buffer = true;
				showOnliveLoadding(true, views);
			}

			if (mHandler != null) {
				mHandler.sendEmptyMessage(3);
				mHandler.removeMessages(MSG_BUFFER_TIMEOUT);
			}
		}
	}

	/**
	 * 刷新进度条
	 * 
	 * @param bSeek
	 * @param bControl
	 */
	public void refreshControls(boolean bSeek, boolean bControl) {
		// Both branches re-arm message 2 one second later, after removing any pending copy.
		if (bControl) {
			if (mHandler != null) {
				mHandler.removeMessages(2);
				mHandler.sendEmptyMessageDelayed(2, 1000);
			}
		} else {
			if (mHandler != null) {
				mHandler.removeMessages(2);
				mHandler.sendEmptyMessageDelayed(2, 1000);
			}
		}

		// A seek clears the manual pause flag and schedules message 1 one second later.
		if (bSeek) {
			playHolder.mbManPause = false;
			if (mHandler != null) {
				mHandler.removeMessages(1);
				mHandler.sendEmptyMessageDelayed(1, 1000);
			}
		}
		// Hides the paused overlay image because playback is being resumed.
		setPlay_Pause_image_vg(false);

		if (mediaListener != null) {
			mediaListener.start();
		}
	}

	/**
	 * Unlike the getters, both views get the setting when both flags are set.
	 */
	public void mediaLooper(boolean bLooper) {
		if (views != null) {
			if (isMediaView && views.m_MediaView != null) {
				views.m_MediaView.setLooping(bLooper);
			}

			if (isVideoView && views.m_VideoView != null) {
				views.m_VideoView.setLooping(bLooper);
			}
		}
	}

	public boolean isLooping() {
		if (isMediaView && views.m_MediaView != null) {
			return views.m_MediaView.isLoop();
		}

		if (isVideoView && views.m_VideoView != null) {
			return views.m_VideoView.isLooping();
		}

		return false;
	}

	public boolean isPlayer() {
		if (isMediaView && views.m_MediaView != null) {
			return views.m_MediaView.isPlaying();
		}

		if (isVideoView && views.m_VideoView != null) {
			return views.m_VideoView.isPlaying();
		}

		return false;
	}

	/**
	 * The long target is narrowed to int milliseconds; both active views receive the same seek.
	 */
	public void doSeek(long seekto) {
		if (isMediaView && views.m_MediaView != null) {
			views.m_MediaView.seekTo((int) seekto);
		}
		if (isVideoView && views.m_VideoView != null) {
			views.m_VideoView.seekTo((int) seekto);
		}
	}

	public void doStop(boolean istrue) {
		if (views != null) {
			mediaStopPlayBack();

			// Passing true also zeroes and disables the seek bar and clears isKey and the stored
			// per-mille progress; message 2 is cancelled in both cases.
			if (istrue) {
				if (views.play_progressBarl != null) {
					isKey = false;
					views.play_progressBarl.setProgress(0);
					views.play_progressBarl.setSecondaryProgress(0);
					playHolder.mOnProgressChange_PreProgress = 0;
					views.play_progressBarl.setEnabled(false);
				}
			}

			if (mHandler != null)
				mHandler.removeMessages(2);
		}
	}

	public void mediaStopPlayBack() {
		if (views.m_MediaView != null && isMediaView)
			views.m_MediaView.stopPlayback();

		if (views.m_VideoView != null && isVideoView)
			views.m_VideoView.stopPlayback();
	}

	@Override
	public void setPauseOrPlay() {
		super.setPauseOrPlay();

		// Toggles on the player's own playing state. Pausing posts message 4 after 300 ms;
		// resuming cancels message 4, restarts message 2 at once, hides the overlay and schedules
		// message 1 after one second.
		if (isPlayer()) {
			pause(true);

			mHandler.removeMessages(4);
			mHandler.sendEmptyMessageDelayed(4, 300);
		} else {
			mediaPlay();

			if (mediaListener != null) {
				mediaListener.start();
			}

			if (mHandler != null) {
				mHandler.removeMessages(4);
				mHandler.removeMessages(2);
				mHandler.sendEmptyMessage(2);
			}

			playHolder.mbManPause = false;
			setPlay_Pause_image_vg(false);

			if (mHandler != null) {
				mHandler.removeMessages(1);
				mHandler.sendEmptyMessageDelayed(1, 1000);
			}
		}
	}

	public void mediaPlay() {
		if (isMediaView && views.m_MediaView != null) {
			views.m_MediaView.play();
		}

		if (isVideoView && views.m_VideoView != null) {
			views.m_VideoView.start();
		}
	}

	public void mediaPause() {
		if (isMediaView && views.m_MediaView != null)
			views.m_MediaView.pause();

		if (isVideoView && views.m_VideoView != null) {
			views.m_VideoView.pause();
		}
	}

	/**
	 * Unlike pause, this also hides the control bar and sets the manual pause flag whenever views
	 * exist.
	 */
	public void pasue() {
		if (mHandler != null) {
			mHandler.removeMessages(2);
			mHandler.removeMessages(1);
		}

		if (views != null) {
			mediaPause();
			controlBarVisible(false, false);
			playHolder.mbManPause = true;
			if (mediaListener != null)
				mediaListener.pause();
		}
	}

	public void pause(boolean bPause) {
		if (mHandler != null) {
			mHandler.removeMessages(2);
			mHandler.removeMessages(1);
		}

		mediaPause();

		// mbManPause is set only on a requested pause that the view confirms is no longer playing;
		// pause(false) from handleSeek leaves it unchanged so the seek resumes playback.
		if (bPause) {
			if (!isPlayer()) {
				playHolder.mbManPause = true;
			}
		}

		if (mediaListener != null)
			mediaListener.pause();
	}

	@Override
	public void setForwardUp(boolean forward) {
		super.setForwardUp(forward);

		// Clearing isSetForward lets checkPlaybackStall and onTackLagging act again after a key
		// seek.
		isSetForward = false;

		mHandler.removeMessages(1);

		// Only a forward release posts MSG_SEEK_FINISH; each release restarts the one-second
		// delay, so fast repeated presses finish once.
		if (forward) {
			mHandler.removeMessages(MSG_SEEK_FINISH);
			mHandler.sendEmptyMessageDelayed(MSG_SEEK_FINISH, 1000);
		}
	}

	void finishSeek() {

		if (mHandler != null) {
			if (playHolder.m_bProgressTouched) {
				playHolder.m_bProgressTouched = false;
			}

			isKey = false;
			doSeek(playHolder.mlSeekToTime);
			refreshControls(true, true);

			int duration = getDuration();

			// The 5 ms margin treats a target at the very end as completion: with duration 100000,
			// a target of 99996 gives 100001 > 100000.
			if (playHolder.mlSeekToTime + 5L > duration) {
				onCompletePlayback();
			}
		}
	}

	void handleSeek(long time) {
		int iTotalTime = getDuration();
		int seekTime;
		// Out-of-range times are clamped: -3 becomes 0 and 200000 with a 120000 ms duration
		// becomes 120000. With a zero duration every time becomes 0.
		if (time > 0 && time <= iTotalTime) {
			seekTime = (int) time;
		} else if (time > iTotalTime) {
			seekTime = iTotalTime;
		} else {
			seekTime = 0;
		}

		if (mHandler != null) {
			playHolder.mlSeekStartTime = getCurrentPosition();
			mHandler.removeMessages(1);
		}

		// When the target equals the current position, mlSeekToTime keeps its previous value, and
		// doSeek below uses that value.
		if (playHolder.mlSeekStartTime != seekTime) {
			// Computed in double to avoid int overflow: 60000 ms of 120000 gives 500.
			playHolder.mOnProgressChange_PreProgress = (int) (seekTime * 1000.0 / iTotalTime);

			playHolder.mlSeekToTime = seekTime;

			if (!playHolder.mbManPause) {
				pause(false);
			}
		}

		doSeek(playHolder.mlSeekToTime);
		updateProgressUi(false, false);
		refreshControls(true, false);
	}

	/**
	 * position feeds the progress UI, while the fresh reading newTime drives stall detection.
	 */
	void checkPlaybackStall(int position) {
		int newTime = getCurrentPosition();

		Logger2.d("VideoPlayerNew---newTime", "newTime=" + newTime);
		int delayTime = 500;

		if (!isSetForward) {
			if (playHolder.m_iPrePositon != position) {
				updateProgressUi(playHolder.m_bTimelineShown, true);
				playHolder.m_iPrePositon = position;
			}

			// The next tick lands on the next whole second, at least 500 ms away: position 12300
			// waits 700 ms, 12800 waits 500 ms.
			int pos = position % 1000;
			if ((1000 - pos) >= 500) {
				delayTime = (1000 - pos);
			} else {
				delayTime = 500;
			}

			// Message 2 is re-armed on every tick here; while isSetForward is true nothing is
			// scheduled and this method does nothing.
			mHandler.sendEmptyMessageDelayed(2, delayTime);

			// An unchanged position shows the spinner and adds the tick delay to stuckTime.
			// Integer division means at least 16000 ms must build up before the reopen.
			if (newTime == lastPosition) {
				views.loadprogressbar.setVisibility(View.VISIBLE);

				stuckTime = stuckTime + delayTime;

				Logger2.d("VideoPlayerNew---newTime==oldtime", "newTime="
						+ newTime + "/timeSize=" + stuckTime);

				if ((stuckTime / 1000) > 15 && isPlayer) {
					Logger2.d("VideoPlayerNew  newTime",
							"------------刷新(跳过30S)----");
					// Progress is saved 30 s past the stuck point, and videoProcessFlag is cleared
					// so openVideo schedules VideoProcessRunnable again.
					savePlayProgress(activity, newTime
							+ skipIntervalMs, getDuration());

					stuckTime = 0;
					playHolder.videoProcessFlag = false;
					reopenVideo();

				}
			} else {
				if (views.loadprogressbar.getVisibility() == View.VISIBLE)
					views.loadprogressbar.setVisibility(View.GONE);
				lastPosition = newTime;
				stuckTime = 0;
			}
		}
	}

	/**
	 * Acts only while the media view is active. It tears the current view down, looks the view up
	 * again by id, reattaches this as its callback, and clears mbPrepareingVideo so
	 * startProgressUpdates runs again.
	 */
	private void switchPlayerEngine(int engine) {
		if (isMediaView && views.m_MediaView != null) {
			views.m_MediaView.stopPlayback();
			views.m_MediaView.getSurfaceView().setVisibility(View.GONE);
			views.m_MediaView.uninitMediaView();
			views.m_MediaView = (BasePlayerView) parentView.findViewById(IdRes.surfaceMediaPlayerView);
			playHolder.m_bUsingPlayerEngine = true;
			views.m_MediaView.setOnActivityCallBack(this);
			views.m_MediaView.getSurfaceView().setVisibility(View.VISIBLE);
			playHolder.mbPrepareingVideo = false;
			startProgressUpdates();
		}
	}

	void openVideo() {
		if (isMediaView && views.m_MediaView != null) {
			if (headers != null && !headers.isEmpty()) {
				views.m_MediaView.setVideoURI(playHolder.m_uri, headers);
			} else {
				views.m_MediaView.setVideoURI(playHolder.m_uri);
			}
			views.m_MediaView.openMediaFile();
		}

		if (isVideoView && views.m_VideoView != null) {
			views.m_VideoView.setVideoPath(playHolder.m_uri);
		}

		// VideoProcessRunnable is posted 500 ms later for non-live streams only, and only while
		// videoProcessFlag is false; setData and checkPlaybackStall clear it before a reopen.
		if (!playHolder.videoProcessFlag && !mOnliveFlag && mHandler != null) {
			mHandler.postDelayed(new VideoProcessRunnable(this), 500);
		}
	}

	void startPlayback() {
		mediaPlay();
		controlBarVisible(false, false);

		if (mHandler != null) {
			// Message 1 is scheduled 800 ms after playback starts; the manual pause flag is
			// cleared so later refreshes resume.
			mHandler.sendEmptyMessageDelayed(1, 800);
		}

		playHolder.mbManPause = false;

		if (mediaListener != null) {
			mediaListener.start();
		}
	}

	/* Two taps within 500 ms toggle pause/play; a single tap is handled when the timeout message fires. */
	private void handleTap() {
		mHandler.removeMessages(MSG_DOUBLE_TAP_TIMEOUT);

		// A first tap older than 500 ms is dropped. Taps at 0 and 400 ms toggle playback; taps at
		// 0 and 700 ms make the second one a new first tap.
		if (firstTapTime != 0 && System.currentTimeMillis() - firstTapTime > 500) {
			tapCount = 0;
		}

		tapCount++;

		if (tapCount == 1) {
			firstTapTime = System.currentTimeMillis();
			// The 600 ms timeout is longer than the 500 ms window, so a valid second tap always
			// arrives before it fires.
			mHandler.sendEmptyMessageDelayed(MSG_DOUBLE_TAP_TIMEOUT, 600);
		} else if (tapCount == 2) {
			secondTapTime = System.currentTimeMillis();
			if (secondTapTime - firstTapTime < 500) {
				mHandler.removeMessages(MSG_DOUBLE_TAP_TIMEOUT);
				setPauseOrPlay();
			}
			tapCount = 0;
			firstTapTime = 0;
			secondTapTime = 0;
		}
	}

	@Override
	public void onCompletePlayback() {
		// The control bar is hidden only for on-demand playback not opened from the launcher;
		// resertPlayer runs last, after the listener has been told.
		if (!mOnliveFlag && !isOnLiveWeiXin && !isFromLauncher) {
			controlBarVisible(false, false);
		}

		if (!mOnliveFlag && !isDLNALocal) {
			onCompletePlay();
		}

		if (mediaListener != null) {
			mediaListener.endOfMedia();
		}

		resertPlayer(playHolder);
	}

	@Override
	public void onSurfaceCreated(boolean bSurfaceCreated) {
		playHolder.mbSurfaceCreated = bSurfaceCreated;
		// The screen size is captured only while a dimension is still zero, but the hit areas are
		// rebuilt on every surface callback.
		if (playHolder.m_iScreemHight_L == 0
				|| playHolder.m_iScreemWidth_L == 0) {
			playHolder.m_iScreemWidth_L = getWindowWidth();
			playHolder.m_iScreemHight_L = getWindowHeight();
		}

		initHitRects();
	}

	/**
	 * Splits the width into fifths. With 1920x1080: brightness covers x 0-384, volume 1536-1920,
	 * the middle rect 384-1536, and its top variant stops at y 864.
	 */
	private void initHitRects() {
		BRIGHTNESS_AVAILAB_HIT_RECT = new Rect(0, 0,
				playHolder.m_iScreemWidth_L / 5,
				playHolder.m_iScreemHight_L);

		VOLUME_AVAILAB_HIT_RECT = new Rect(playHolder.m_iScreemWidth_L * 4 / 5,
				0, playHolder.m_iScreemWidth_L, playHolder.m_iScreemHight_L);

		JD_AVAILAB_HIT_RECT = new Rect(playHolder.m_iScreemWidth_L / 5, 0,
				playHolder.m_iScreemWidth_L * 4 / 5,
				playHolder.m_iScreemHight_L);

		JD_AVAILAB_HIT_TOP_RECT = new Rect(playHolder.m_iScreemWidth_L / 5, 0,
				playHolder.m_iScreemWidth_L * 4 / 5,
				playHolder.m_iScreemHight_L * 4 / 5);
	}

	@Override
	public void onScaleChange(int i) {
		// A negative value keeps the current mode but still forces a relayout.
		if (i >= 0) {
			playHolder.mViewState = i;
		}
		onSetVideoViewLayout();
	}

	@Override
	public void onSetVideoViewLayout() {
		// The media view is laid out only once its surface exists; the video view takes the mode
		// directly.
		if (isMediaView && views.m_MediaView != null
				&& views.m_MediaView.getSurfaceView() != null) {
			setVideoViewLayout(views, playHolder);
		}

		if (isVideoView && views.m_VideoView != null) {
			views.m_VideoView.setVideoLayout(playHolder.mViewState, 0);
		}
	}

	private void reopenVideo() {
		// Needs a known URI; the reopen itself is done by message 19.
		if (playHolder.m_uri != null && mHandler != null) {
			mHandler.sendEmptyMessage(19);
		}
	}

	@Override
	public void onBufferingStart() {
		video_buffer = true;
		mediaPlayerBufferingStart();

		// Lag counters reset so stutter during buffering does not count toward onTackLagging's
		// threshold.
		tackLagg = 0;
		isTackLagg = false;
		showOnliveLoadding(true, views);

		// The two-minute timeout is armed only while playing, so buffering before the first frame
		// has no limit here.
		if (isPlayer()) {
			mHandler.removeMessages(MSG_BUFFER_TIMEOUT);
			mHandler.sendEmptyMessageDelayed(MSG_BUFFER_TIMEOUT, 120000);
		}
	}

	@Override
	public void onBufferingback(int poscent) {
		mediaPlayerBack(poscent);

		// Keeps the latest percentage; each update also hides the live loading panel.
		if (playHolder.miPreBuffingPercent != poscent) {
			playHolder.miPreBuffingPercent = poscent;
		}

		views.vp_onlive_loading.setVisibility(View.GONE);
	}

	@Override
	public void onBufferingEnd() {
		video_buffer = false;
		mediaPlayerBufferingEnd();

		mHandler.removeMessages(MSG_BUFFER_TIMEOUT);

		// Progress ticks restart only for on-demand playback not opened from the launcher.
		if (mHandler != null && !mOnliveFlag && !isFromLauncher) {
			mHandler.removeMessages(2);
			mHandler.sendEmptyMessage(2);
		}

		tackLagg = 0;
		isTackLagg = false;

		showLoading(false, views);
		showOnliveLoadding(false, views);
	}

	@Override
	public void onErrorAppeared(VideoPlayerError error) {
		// On-demand playback resets the seek bar; live and launcher playback keep it.
		if (!mOnliveFlag && !isFromLauncher) {
			doStop(true);
		} else {
			doStop(false);
		}

		if (error == VideoPlayerError.EXCEPTION_ERROR) {
			// With the engine in use or a non-NORMAL file type, live streams reload, source "M"
			// switches source, and news or MV items jump to completion. Otherwise message 7 is
			// sent.
			if (playHolder.m_bUsingPlayerEngine
					|| fileType != VideoFileType.NORMAL) {
				isPlayer = false;
				if (mOnliveFlag) {
					loadOnlive(mOnliveFlag);
				} else {
					if (playSource != null && !"".equals(playSource)
							&& playSource.equals("M")) {
						changeVideoSource(true);
					} else {
						playerError(true);

						if(isNews||isMV){
							onCompletePlayback();
						}
					}
				}
			} else {
				if (mHandler != null) {
					mHandler.removeMessages(7);
					mHandler.sendEmptyMessage(7);
				}
			}
		} else if (error == VideoPlayerError.NETWORK_ERROR) {
			playerError(false);
		} else if (error == VideoPlayerError.STORAGE_UNENOUGH_ERROR) {
			playerError(false);
		} else if (error == VideoPlayerError.STREAMING_TIMEOUT_ERROR) {
			playerError(false);
		} else if (error == VideoPlayerError.UNSUPPORT_FILE_ERROR) {
			playerError(false);
		} else if (error == VideoPlayerError.GETVIDEOSOURCE_ERROR) {
			playerError(false);
		} else if (error == VideoPlayerError.STREAMING_SERVER_ERROR) {
			playerError(false);
		}
		
		// The error log is submitted for every error value, including ones no branch matches.
		submitErrorLog();
	}

	public void playerError(boolean engine) {
		// Acts only when engine is false: source "M" switches source; any other source shows the
		// load error toast, hides the continue panel and cancels message 12.
		if (!engine) {
			if (playSource != null && !"".equals(playSource)
					&& playSource.equals("M")) {
				changeVideoSource(true);
			} else {
				showToaseError(activity
						.getResources().getString(StringResources.load_error_info));
				views.load_linear_playcontinueagain.setVisibility(View.GONE);

				if (mHandler != null)
					mHandler.removeMessages(12);
			}
		}
	}

	@Override
	public void onTackLagging() {
		// Counts lag callbacks outside key seeks; the 51st latches isTackLagg and calls
		// mediaPlayerTackLagging once, until buffering or a key seek resets the counters.
		if (!isTackLagg && !isSetForward) {
			tackLagg++;
			Logger2.i(" mediaPlayerTackLagging():", "**" + tackLagg
					+ "==" + isTackLagg);

			if (tackLagg > 50) {
				isTackLagg = true;
				mediaPlayerTackLagging();
			}
		}
	}

	@Override
	public void setForwardDown(boolean forward, boolean backward,
			boolean send, float percent) {
		super.setForwardDown(forward, backward, send, percent);

		// Works only while the isPlayer field is set and send is true; near the end only the total
		// time is shown.
		if (isPlayer) {
			if (!send) {
				return;
			}

			mHandler.removeMessages(1);
			mHandler.removeMessages(2);

			if ((playHolder.mlSeekToTime
					+ 5L > getDuration())) {
				if (isShowSeekBarPopu) {
					int mediaTotal = getDuration();
					views.play_progressBarl
							.showSeekDialog(PlayerUtils.stringForTime(
									mediaTotal, false));
				}
			} else {
				if (mHandler != null) {
					isSetForward = true;

					int newprogress = 0;
					// backward takes percent as an absolute position (0.42 gives 420); forward
					// adds 5 per mille and neither subtracts 5, stopping at 0. Each step is 0.5%
					// of the duration.
					if (backward) {
						newprogress = (int) ((percent) * 1000);
					} else {
						if (forward) {
							newprogress = playHolder.mOnProgressChange_PreProgress + 5;
						} else {
							newprogress = playHolder.mOnProgressChange_PreProgress - 5;

							if (newprogress <= 0) {
								newprogress = 0;
							}
						}

						Logger2.d("VideoPlayerNew  newTime progress",
								"progress = " + newprogress);
					}

					// Set before the check below, so a changed progress always updates the seek
					// target. Example: 505 with duration 120000 gives 505 * 120 = 60600 ms.
					playHolder.m_bProgressTouched = true;
					// Removing MSG_SEEK_FINISH while the key is held delays the seek until
					// setForwardUp reposts it.
					mHandler.removeMessages(MSG_SEEK_FINISH);

					views.play_progressBarl.setProgress(newprogress);
					if (playHolder.mOnProgressChange_PreProgress != newprogress) {
						playHolder.mOnProgressChange_PreProgress = newprogress;

						if (playHolder.m_bProgressTouched) {

							int max = getDuration();
							playHolder.mlSeekToTime = newprogress
									* (max / 1000);
						}
					}

					controlBarVisible(true, true);
					tackLagg = 0;
					isTackLagg = false;
				}
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Every touch on the root view goes through the gesture detector, and its result decides
		// whether the event is consumed.
		return gestureDetector.onTouchEvent(event);
	}

	public void onVideoPrepared() {
		int duration = getDuration();
		if (!mOnliveFlag) {
			views.play_time.setText(PlayerUtils.stringForTime(duration, false));
		}

		playHolder.mbPrepareingVideo = false;

		if (mediaListener != null) {
			mediaListener.durationChanged(duration);
		}

		// RTSP streams keep the bar disabled; other types enable it once an active view exists.
		if (fileType != VideoFileType.RTSP) {
			if (((isMediaView && views.m_MediaView != null) || (isVideoView && views.m_VideoView != null))
					&& views.play_progressBarl != null) {
				views.play_progressBarl.setEnabled(true);
			}
		}

		mediaPlay();

		if (mediaListener != null) {
			mediaListener.start();
		}

		// Message 12 is restarted here and cancelled by showBackGround, playerError and
		// removePlayer.
		mHandler.removeMessages(12);
		mHandler.sendEmptyMessage(12);
	}

	@Override
	public void onResume() {
		super.onResume();

		if (mOnliveFlag || isOnLiveWeiXin) {
			myOnResume();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		isStop = true;
		// Stopping keeps the seek bar. isOnLiveWeiXin screens always close; other screens close
		// unless live or opened from the launcher.
		doStop(false);
		if (isOnLiveWeiXin)
			if (activity != null) {
				removePlayer();
				activity.finish();
			}

		if (!mOnliveFlag && !isOnLiveWeiXin && activity != null
				&& !isFromLauncher) {
			removePlayer();
			activity.finish();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (views != null && views.play_progressBarl != null) {
			views.play_progressBarl.hideSeekDialog();
		}

		// doStop and removePlayer run before isMediaView and isVideoView are cleared, so their
		// stop calls still reach the active view.
		doStop(true);
		if (mediaListener != null) {
			mediaListener.stop();
		}

		isPlayer = false;
		isNewsWidowShow = false;
		isChangeSurfaceViewSize = false;

		removePlayer();
		isMediaView = false;
		isVideoView = false;

		if (rootView != null) {
			rootView = null;
		}

		if (parentView != null) {
			parentView = null;
		}

		if (mediaService != null) {
			mediaService = null;
		}

		if (mediaListener != null) {
			mediaListener = null;
		}

		// Only an unrecycled bitmap is recycled, so a second pass does not recycle it twice.
		if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
			backgroundBitmap.recycle();

			System.gc();
		}

		if (!isFromLauncher && activity != null) {
			activity.finish();
		}
	}

	@Override
	public void removePlayer() {
		if (views != null && views.play_progressBarl != null) {
			views.play_progressBarl.hideSeekDialog();

			if (views.play_progressBarl.mHandler != null) {
				views.play_progressBarl.mHandler.removeMessages(1);
			}
		}

		mediaLooper(false);
		doStop(true);

		// Both views are released and nulled whatever the flags say, so later calls fail their
		// null checks instead of touching released views.
		if (views != null) {
			if (views.m_MediaView != null) {
				views.m_MediaView.release();
				views.m_MediaView.uninitMediaView();
				views.m_MediaView = null;
			}

			if (views.m_VideoView != null) {
				views.m_VideoView.release();
				views.m_VideoView.uninitVideoView();
				views.m_VideoView = null;
			}
		}

		if (mHandler != null) {
			mHandler.removeMessages(MSG_REFRESH_PLAY_PAUSE_ICON);
			mHandler.removeMessages(3);
			mHandler.removeMessages(2);
			mHandler.removeMessages(1);
			mHandler.removeMessages(4);
			mHandler.removeMessages(5);
			mHandler.removeMessages(6);
			mHandler.removeMessages(7);
			mHandler.removeMessages(18);
			mHandler.removeMessages(250);
			mHandler.removeMessages(GPLAYER_PAUSE);
			mHandler.removeMessages(GPLAYER_PLAY);
			mHandler.removeMessages(GPLAYER_SEEK);
			mHandler.removeMessages(GPLAYER_SETURL);
			mHandler.removeMessages(GPLAYER_STOP);
			mHandler.removeMessages(SHOWNEWS);
			mHandler.removeMessages(MSG_BUFFER_TIMEOUT);
			mHandler.removeMessages(11);
			mHandler.removeMessages(12);
			mHandler.removeCallbacks(updateTask);
		}

		// Broadcasts the music service stop command, asking any music player listening for it to
		// stop.
		Intent i = new Intent("com.android.music.musicservicecommand");
		i.putExtra("command", "stop");
		if (activity != null) {
			activity.sendBroadcast(i);
		}

		super.removePlayer();

	}

	@Override
	public void getPlaySource() {
		super.getPlaySource();

		// Launcher mode fixes layout mode 1 and shows only the spinner; live shows the live
		// loading panel; other playback shows the regular loader with the bar hidden.
		if (isFromLauncher) {
			playHolder.mViewState = 1;
			views.playcontrol.setVisibility(View.GONE);
			views.vp_onlive_loading.setVisibility(View.VISIBLE);
			views.vp_onlive_network_text.setVisibility(View.GONE);
			views.vp_onlive_source_text.setVisibility(View.GONE);
			views.loadprogressbar.setVisibility(View.VISIBLE);
		} else {
			if (mOnliveFlag) {
				views.playcontrol.setVisibility(View.GONE);
				showOnliveLoadding(true, views);
			} else {
				views.vp_onlive_loading.setVisibility(View.GONE);
				showLoading(true, views);
				controlBarVisible(false, false);
			}
		}

		// The source-switch hint is hidden for launcher, live and DLNA-local playback.
		if (isFromLauncher || mOnliveFlag || isDLNALocal) {
			views.changevidesource_info.setVisibility(View.GONE);
		} else {
			views.changevidesource_info.setVisibility(View.VISIBLE);
		}
	}

	public void setPlaySource(String source) {
		if (sourceAdapter != null)
			sourceAdapter.setPlaySource(source);
	}

	private void initSourceAdapter() {
		if (sourceAdapter == null) {
			sourceAdapter = new SourceGridAdapter(activity);
			if (views.load_source_gv != null)
				views.load_source_gv.setAdapter(sourceAdapter);
		}
	}

	public void setSourceDatas(List<String> itmes, Map<String, String> vt,
			String cdnurl) {
		if (itmes != null && views.load_source_gv != null) {
			initSourceAdapter();

			float width = activity.getResources().getDimensionPixelSize(
					DimenRes.dp164);
			android.view.ViewGroup.LayoutParams para = views.load_source_gv
					.getLayoutParams();
			// Grid width grows with the item count: three sources get three times the dp164
			// dimension. A null list leaves the grid unchanged.
			para.width = itmes.size() * (int) width;

			views.load_source_gv.setLayoutParams(para);
			sourceAdapter.setDatas(itmes, vt, cdnurl);
		}
	}

	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}

	/**
	 * 设置数据
	 * 
	 * @param itmes
	 * @param player
	 */
	@Override
	public void setData(String itmes, String player) {
		if (itmes != null && !"".equals(itmes)) {
			if (views.play_info != null)
				views.play_info.setText(itmes);

			if (isDLNALocalMusic) {
				views.localplay_info.setText(itmes);
			}
		}

		// A null player is not equal to the empty string, so it replaces playSource with null;
		// only an empty string keeps the previous source.
		if (!"".equals(player)) {
			playSource = player;
		}

		// Clearing the flag before the reopen lets openVideo schedule VideoProcessRunnable again
		// for the new data.
		playHolder.videoProcessFlag=false;
		reopenVideo();
	}

	/**
	 * Reads six boolean extras, each false when missing.
	 */
	public void getInetent() {

		isFromLauncher = activity.getIntent().getBooleanExtra("isFromLauncher",
				false);

		mOnliveFlag = activity.getIntent().getBooleanExtra("isOnLive", false);

		isNews = activity.getIntent().getBooleanExtra("isNews", false);

		isMV = activity.getIntent().getBooleanExtra("isPlayMV", false);

		isOnLiveWeiXin = activity.getIntent().getBooleanExtra("isOnLiveWeiXin",
				false);

		isDLNALocal = activity.getIntent().getBooleanExtra("isDLNALocal", false);

	}

	@Override
	public void onPreparedPlayback() {
		if (mHandler != null) {
			mHandler.removeMessages(18);
			// Message 18 goes out at once when the video width is known or the type needs no wait;
			// otherwise it is retried after 200 ms.
			if (playHolder.m_bUsingPlayerEngine
					|| fileType != VideoFileType.NORMAL
					|| views.m_MediaView.getVideoWidth() > 0) {
				mHandler.sendEmptyMessage(18);
			} else {
				mHandler.sendEmptyMessageDelayed(18, 200);
			}
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromuser) {

		// Ignored during key-driven changes so setProgress calls from code do not seek.
		if (isKey) {
			return;
		}

		// Runs only when the progress or its source changed. A drag converts per mille to ms:
		// progress 250 with duration 120000 gives 120 * 250 = 30000.
		if (playHolder.mOnProgressChange_PreProgress != progress
				|| playHolder.mOnProgressChange_PreFromTouch != fromuser) {
			playHolder.mOnProgressChange_PreProgress = progress;
			playHolder.mOnProgressChange_PreFromTouch = fromuser;

			if (fromuser) {
				if (playHolder.m_bProgressTouched) {
					int iTotalTime = getDuration();
					playHolder.mlSeekToTime = (iTotalTime / 1000)
							* progress;
					mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_SEEK, 100);
				}
			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

		if (isKey) {
			return;
		}

		// Marks the drag so onProgressChanged computes seek targets, and records where the drag
		// began.
		playHolder.m_bProgressTouched = true;
		if (mHandler != null) {
			int position = getCurrentPosition();
			playHolder.mlSeekStartTime = position;
			mHandler.removeMessages(1);
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

		if (isKey) {
			return;
		}

		if (mHandler != null) {
			if (playHolder.m_bProgressTouched) {
				playHolder.m_bProgressTouched = false;
			}

			if (mHandler != null) {
				mHandler.removeMessages(1);
				// The bar stays shown for 8 s after the drag; playback is refreshed after the seek
				// only when the user had not paused.
				mHandler.sendEmptyMessageDelayed(1, 8000);
			}

			doSeek(playHolder.mlSeekToTime);
			if (!playHolder.mbManPause) {
				refreshControls(true, false);
			}
		}
	}

	public void showBackGround() {
		hidePlayControl();
		showLoading(false, views);

		// The background view forces layout mode 1 and clears the isPlayer field, so key seeks in
		// setForwardDown stop working.
		playHolder.mViewState = 1;

		if (views.m_MediaView != null && isMediaView) {
			setVideoViewLayout(views, playHolder);
		}

		if (views.m_VideoView != null && isVideoView) {
			views.m_VideoView.setVideoLayout(playHolder.mViewState, 0);
		}

		if (mHandler != null) {
			mHandler.removeMessages(12);
		}
		views.vp_onlive_loading.setVisibility(View.GONE);

		isPlayer = false;

		// The bitmap is scaled to the screen and kept in backgroundBitmap so onDestroy can recycle
		// it; each active view gets its own drawable.
		backgroundBitmap = getBitmapFromRes(getResources(),
				DrawableRes.videoplayer_bg, getScreenWidth(),
				getScreenHeight());

		if (backgroundBitmap != null) {
			if (views.m_MediaView != null && isMediaView) {
				BitmapDrawable d = new BitmapDrawable(backgroundBitmap);
				views.m_MediaView.setBackgroundDrawable(d);
			}

			if (views.m_VideoView != null && isVideoView) {
				BitmapDrawable d = new BitmapDrawable(backgroundBitmap);
				views.m_VideoView.setBackgroundDrawable(d);
			}
		}
	}

	public void setPlay_Pause_image_vg(boolean isShow) {
		if (isShow) {
			views.vp_control_playpause_image.setVisibility(View.VISIBLE);
		} else {
			views.vp_control_playpause_image.setVisibility(View.GONE);
		}
	}

	public void setMediaVideoViewFocusable(boolean focusable) {
		if (isMediaView && views.m_MediaView != null) {
			views.m_MediaView.setFocusable(focusable);
			views.m_MediaView.setFocusableInTouchMode(focusable);
		}

		if (isVideoView && views.m_VideoView != null) {
			views.m_VideoView.setFocusable(focusable);
			views.m_VideoView.setFocusableInTouchMode(focusable);
		}

		// The retry buttons are only made unfocusable here; passing true leaves them unchanged.
		if (!focusable) {
			views.videoload_playagain.setFocusable(focusable);
			views.videoload_playagain.setFocusableInTouchMode(focusable);

			views.videoload_playcontinue.setFocusable(focusable);
			views.videoload_playcontinue.setFocusableInTouchMode(focusable);
		}
	}

	public void showToaseError(String error) {
		// Runs on the UI thread through LoadErrorRunnable, so callers on other threads can use it.
		activity.runOnUiThread(new LoadErrorRunnable(this, error));
	}

}
