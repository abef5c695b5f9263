/*
 * Fragment that plays a list of music videos on top of the base video player: it reads the track
 * list from the launching intent, or from setPlayData in launcher mode, and resolves each track's
 * web URL through an ApkLoader before playback. Completion, back presses and popup menus drive the
 * track index, the looping flag and the delayed messages on the handler field. Play progress is
 * stored per track and read back on init to resume. Settings and track-list popups share one
 * auto-dismiss timer, and collect and error-report requests run as background tasks.
 */
package com.obvivex.tv.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivex.common.player.BaseVideoPlayerNew.PlayHolder;
import com.obvivex.common.player.VideoPlayerNew;
import com.obvivex.common.player.ViewHolder;
import com.obvivex.common.player.utils.PlayerUtils;
import com.obvivex.tv.R;
import com.obvivex.tv.activity.PlayerActivity;
import com.obvivex.tv.callback.BackPlayerListener;
import com.obvivex.tv.common.popup.VideoListPopup;
import com.obvivex.tv.common.popup.VideoSettingsPopup;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.ApkUpdateThread;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.MusicInfo;
import com.obvivex.tv.entities.SuggestionInfo;
import com.obvivex.tv.entities.VideoPlayUrl;
import com.obvivex.tv.task.AsyncCommitSuggestionTask;
import com.obvivex.tv.task.MvCollectAddTask;
import com.obvivex.tv.task.MvCollectDelTask;

import java.util.ArrayList;

import obvivex.android.common.otherapk.ApkLoader;

public class PlayerMVFragment extends VideoPlayerNew {

	static final int MSG_DISMISS_WINDOW = 200003;
	static final int MSG_PLAY_NEXT = 200004;
	static final int MSG_SKIP_TRACK = 200005;
	static final int PLAY_DELAY_MS = 200;
	/**
	 * Static, so the value last set by showNewsWindow (2000 or 8000) is shared by every instance
	 * and reused by showMenu's auto-dismiss.
	 */
	private static int WINDOW_TIMEOUT_MS = 8000;
	private long lastBackTime = 0;
	private boolean launcherMode = false;
	private ApkLoader apkLoader;
	VideoPlayUrl playUrl;
	private VideoListPopup newsWindow;
	VideoSettingsPopup settingsWindow;
	private MvCollectAddTask collectTask;
	private MvCollectDelTask delCollectTask;
	private ArrayList<String> highs;
	BackPlayerListener modeListener;
	MusicInfo currentMusic;
	ArrayList<MusicInfo> musicList = new ArrayList<MusicInfo>();
	int playIndex = 0;
	int highIndex = 0;
	private String clarity = null;
	private boolean looping = false;
	boolean pluginDownloading = false;
	boolean playing = true;

	/**
	 * Collects the distinct high labels of the resource infos in first-seen order; getUri later
	 * turns a position in this list into a URL index.
	 */
	void loadHighs(VideoPlayUrl playUrl2) {
		highs = new ArrayList<String>();
		for (int i = 0; i < playUrl2.videoResourceInfos.size(); i++) {
			if (!highs.contains(playUrl2.videoResourceInfos.get(i).high))
				highs.add(playUrl2.videoResourceInfos.get(i).high);
		}

	}

	private void ensureApkLoader() {
		if (null == apkLoader) {
			apkLoader = new ApkLoader(activity);
		}
	}

	public static PlayerMVFragment newInstance(boolean isMV, boolean launcherMode) {
		PlayerMVFragment pf = new PlayerMVFragment();
		pf.setResource(isMV, launcherMode);
		return pf;
	}

	/**
	 * Stops first, so play() runs with the new decoder flags set.
	 */
	final void restartWithMode(boolean videoMode, boolean holderMode) {
		doStop(true);
		isMediaView = videoMode;
		isVideoView = holderMode;
		play();
		showLoading(true, views);
	}

	private void notifyTrackChanged() {
		if (modeListener != null && currentMusic != null)
			modeListener.backPlayerNext(true, currentMusic, playIndex);
	}

	/**
	 * Advances playIndex with wrap-around, e.g. size 3 and playIndex 2 becomes 3, equal to the
	 * size, so it resets to 0 and returns the first track. A null or empty list returns null and
	 * leaves playIndex unchanged.
	 */
	private MusicInfo nextTrack() {
		MusicInfo musicInfo = null;
		if (musicList != null && musicList.size() > 0) {
			playIndex++;
			if (playIndex == musicList.size()) {
				playIndex = 0;
				musicInfo = musicList.get(playIndex);
			} else if (playIndex > musicList.size()) {
				playIndex = 0;
				musicInfo = musicList.get(playIndex);
			} else {
				musicInfo = musicList.get(playIndex);
			}
		}
		return musicInfo;
	}

	/**
	 * Skipped when either base-player flag is set. Only the text before the first ':' is parsed as
	 * the seek time, so the "0:0:" default from getBreakInfo seeks to 0.
	 */
	private void seekToSavedPosition() {
		if (!playHolder.videoProcessFlag && !mOnliveFlag) {
			String breakInfo = getBreakInfo();
			if (breakInfo != null && !PlayerUtils.isNullOrEmpty(breakInfo)) {
				playHolder.mlSeekToTime = ((long) Integer.parseInt(breakInfo.split(":")[0]));
				doSeek((int) playHolder.mlSeekToTime);
				updateProgressUi(false, false);
				refreshControls(true, true);
			}
		}
	}

	private String getBreakInfo() {
		return currentMusic != null ? PlayerHelper.getMVBreakInfo(activity,
				currentMusic, breakKey) : "0:0:";
	}

	private void finishActivity() {
		if (!launcherMode && activity != null)
			activity.finish();
	}

	/**
	 * Clears the base handler reference after removing the player; the activity finishes only
	 * outside launcher mode.
	 */
	private void stopAndFinish() {
		removePlayer();
		mHandler = null;
		if (activity != null) {
			finishActivity();
		}
	}

	/**
	 * With no current track the report is returned empty; otherwise the contact field is a source
	 * label followed by the actor.
	 */
	private SuggestionInfo buildErrorReport() {
		SuggestionInfo suggest = new SuggestionInfo();
		if (currentMusic != null) {
			suggest.setContact("来源：" + currentMusic.actor);
			suggest.setContent(currentMusic.web_url);
			suggest.setType(currentMusic.title);
		}
		return suggest;
	}

	@Override
	protected void savePlayProgress(Context context, int position, int duration) {
		super.savePlayProgress(context, position, duration);
		if (currentMusic != null) {
			// Stores position and duration as the resume info for the current track;
			// doMVOnComletePlay passes 0, 0 so a finished track restarts from the beginning next time.
			PlayerHelper.saveMVBreakInfo(activity, currentMusic, breakKey, position,
					duration);
			// Keeps the saved position on the play holder as well.
			playHolder.mlSeekToTimeTemp = position;
		}

	}

	@Override
	protected void onPlayerInit(Context context, PlayHolder playHolder,
			ViewHolder views) {
		super.onPlayerInit(context, playHolder, views);
		seekToSavedPosition();
	}

	@Override
	protected void showMenu(PlayHolder playHolder) {
		// Closes any open popup so only one is shown; currentMusic must be non-null because its id
		// goes into the bundle.
		dismissWindow();
		Bundle bundle = new Bundle();
		bundle.putString("musicId", currentMusic.id);
		bundle.putInt("scale", playHolder.mViewState);
		bundle.putBoolean("isMV", isMV);
		bundle.putString("isVideoMedia", PlayerHelper.getVideoMedia(activity,
				"video.player.type", false));
		bundle.putStringArrayList("highs", highs);
		bundle.putInt("high", highIndex);
		bundle.putBoolean("mLooging", looping);
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.videoplaysetwindow, null);
		settingsWindow = new VideoSettingsPopup(activity, view,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this,
				bundle, new PlayerMVMediaListener(this, highIndex),
				new MvFocusListener(this), null);
		settingsWindow.setVideoMVBackImpl(new PlayerMVOptionListener(this));
		settingsWindow.show();
		// Schedules the close using whatever WINDOW_TIMEOUT_MS currently holds.
		handleDismissWindow();
		super.showMenu(playHolder);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = createVideoView(inflater, container, savedInstanceState);
		// Loads clarity and view scale from saved settings before playback starts.
		getSettingSharedDateScale();
		return root;
	}

	@Override
	public void showNewsWindow(boolean delayClose) {
		super.showNewsWindow(delayClose);
		dismissWindow();
		// The list popup only appears for two or more tracks.
		if (musicList != null && musicList.size() >= 2) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.videoplay_newswindow, null);
			Bundle bundle = new Bundle();
			bundle.putBoolean("isMV", isMV);
			bundle.putSerializable("musicInfos", musicList);
			bundle.putInt("playPosition", playIndex);
			// A delayed-close request is dropped when playback has stopped; otherwise it uses a
			// 2000 ms timeout instead of 8000 ms.
			if (delayClose) {
				if (!playing) {
					return;
				}
				WINDOW_TIMEOUT_MS = 2000;
			} else {
				WINDOW_TIMEOUT_MS = 8000;
			}

			newsWindow = new VideoListPopup(activity, view,
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
					new MvFocusListener(this), new PlayerMVBackPlayListener(
							this), bundle);
			newsWindow.show();
			handleDismissWindow();
		}
	}

	@Override
	public void backFinish() {
		super.backFinish();
		if (activity != null) {
			// Two presses within 2000 ms exit: a press at t=0 only shows the toast and records the
			// time, and a second press at t=1500 stops loading and finishes. Because lastBackTime
			// starts at 0, the first press always gets the toast.
			if (System.currentTimeMillis() - lastBackTime > 2000L) {
				ToastUtil.toastShort(activity, "再按一次退出播放");
				lastBackTime = System.currentTimeMillis();
			} else {
				stopLoadApkReolve();
				finishActivity();
			}
		}
	}

	/**
	 * Removing the pending message first restarts the countdown rather than queuing a second
	 * close.
	 */
	public void handleDismissWindow() {
		if (handler != null) {
			handler.removeMessages(MSG_DISMISS_WINDOW);
			handler.sendEmptyMessageDelayed(MSG_DISMISS_WINDOW,
					WINDOW_TIMEOUT_MS);
		}
	}

	/**
	 * A missing or empty setting selects the media view. The two recognised labels pick one view
	 * each, and any other value leaves both flags as they were.
	 */
	public void isVideoMedia() {
		String isVideoMedia = PlayerHelper.getVideoMedia(activity,
				"video.player.type", false);
		if (isVideoMedia == null || "".equals(isVideoMedia)) {
			isMediaView = true;
			isVideoView = false;
			return;
		}
		if (isVideoMedia.equals("软解")) {
			isMediaView = false;
			isVideoView = true;
		} else if (isVideoMedia.equals("硬解")) {
			isMediaView = true;
			isVideoView = false;
		}
	}

	/**
	 * Needs handler to be non-null. The URL is resolved asynchronously and the result goes to
	 * PlayerMVApkListener.
	 */
	public void loadAPKUrl(MusicInfo entity) {
		ensureApkLoader();
		handler.removeMessages(10007);
		handler.sendEmptyMessage(10007);
		if (views.loadplay_title != null)
			views.loadplay_title.setText(entity.title);
		Logger2.i("musicInfo.webUrl:" + entity.webUrl);
		apkLoader.loadingApkRunMethodNew(entity.webUrl, "", "0", "play",
				"html5", new PlayerMVApkListener(
						this));
	}

	@Override
	public void mediaPlayerDurrection(int duration) {
		super.mediaPlayerDurrection(duration);
		// The duration is reported only in launcher mode and only when a listener is set.
		if (modeListener != null && isFromLauncher)
			modeListener.backPlayerGetDurrection(duration);
	}

	@Override
	public void mediaPlayerTackLagging() {
		super.mediaPlayerTackLagging();
		if (!isFromLauncher)
			ToastUtil.toastLong(activity, "播放不流畅,请按菜单键切换解码方式,或重新选择画质");
	}

	public void myPlayStop() {
		dismissWindow();
		isPlayer = false;
		playHolder.mbPrepareingVideo = false;
		doStop(true);
		showOnliveLoadding(true, views);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Outside launcher mode the hosting activity must be a PlayerActivity, or this cast fails.
		if (!launcherMode)
			((PlayerActivity) activity)
					.setControlKeyDownListener(new PlayerMVKeyListener(this));
	}

	@Override
	public void onCompletePlay() {
		super.onCompletePlay();
		playing = false;
		doMVOnComletePlay(true);

	}

	/**
	 * Does nothing without a current track; the task runs on the shared full executor.
	 */
	public void collectMV(boolean isCollected) {
		if (currentMusic != null) {
			collectTask = new MvCollectAddTask(activity, currentMusic.id,
					new PlayerMVCollectListener(this, isCollected));
			collectTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}
	}

	public void delCollectMV() {
		if (currentMusic != null) {
			delCollectTask = new MvCollectDelTask(activity, currentMusic.id,
					"0", new PlayerMVCancelCollectListener(this));
			delCollectTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}
	}

	public void dismissWindow() {
		if (newsWindow != null)
			newsWindow.dismiss();
		if (settingsWindow != null)
			settingsWindow.dismiss();

	}

	public void doMVOnComletePlay(boolean allPlay) {
		// Saving 0, 0 makes the finished track restart from the beginning next time.
		savePlayProgress(activity, 0, 0);
		myPlayStop();
		if (allPlay) {
			// A single-item list is not advanced after completion; the player is stopped and the
			// activity finished instead. A null or longer list moves on through playNext.
			if (musicList == null || musicList.size() != 1)
				playNext();
			else
				stopAndFinish();
		} else {
			// The non-allPlay path advances directly and starts the next track after
			// PLAY_DELAY_MS, bypassing the looping check in playNext.
			MusicInfo info = nextTrack();
			if (info != null) {
				currentMusic = info;
				handler.removeMessages(MSG_PLAY_NEXT);
				handler.sendEmptyMessageDelayed(MSG_PLAY_NEXT, PLAY_DELAY_MS);
				notifyTrackChanged();
			}
		}
	}

	public void dowlondApk() {
		new ApkUpdateThread(activity, false, new PlayerMVUrlListener(this))
				.start();
	}

	/**
	 * Takes the first non-empty source list in the fixed order iPhone, link, links list (first
	 * entry of the inner list) and client URL. highIndex is set to index even when no URL is
	 * found.
	 */
	public String getHighPlayerUri(int index) {
		String uri = null;
		if (playUrl != null) {
			if (!playUrl.getmIphone().isEmpty()) {
				uri = playUrl.getmIphone().get(index);
			} else if (!playUrl.getmLink().isEmpty()) {
				uri = playUrl.getmLink().get(index);
			} else if (!playUrl.getmLinksList().isEmpty()) {
				uri = playUrl.getmLinksList().get(index).get(0);
			} else if (!playUrl.getmClientUrl().isEmpty()) {
				uri = playUrl.getmClientUrl().get(index);
			}
		}
		highIndex = index;
		return uri;
	}

	/**
	 * Falls back to index 0 when no clarity is stored, highs is empty or no label matches. The
	 * three known labels add a resolution hint for substring matching.
	 */
	public String getHighUri(VideoPlayUrl playUrl) {
		String uri = null;
		if (clarity != null && !"".equals(clarity) && !highs.isEmpty()) {
			if ("蓝光".equals(clarity)) {
				uri = getUri(clarity, "1280", highs);
			} else if ("超清".equals(clarity)) {
				uri = getUri(clarity, "720", highs);
			} else if ("高清".equals(clarity)) {
				uri = getUri(clarity, "480", highs);
			} else {
				uri = getUri(clarity, "", highs);
			}
		}
		if (uri == null || "".equals(uri))
			uri = getHighPlayerUri(0);
		return uri;
	}

	public void playNext() {
		// When looping, the same track is replayed and the listener is still notified.
		if (looping) {
			play();
			notifyTrackChanged();
		} else {
			// Drops any pending next-track message so two advances can't queue up.
			handler.removeMessages(MSG_PLAY_NEXT);
			MusicInfo info = nextTrack();
			if (looping || info == null) {
				// Reached when the list is empty, so the player stops and the activity finishes.
				stopAndFinish();
			} else {
				currentMusic = info;
				if (currentMusic != null) {
					handler.sendEmptyMessageDelayed(MSG_PLAY_NEXT,
							PLAY_DELAY_MS);
				}
				notifyTrackChanged();
			}
		}
	}

	@Override
	public void getPlaySource() {
		super.getPlaySource();
		Intent intent = activity.getIntent();
		if (intent == null) {
			finishActivity();
		} else {
			isVideoMedia();
			ensureApkLoader();
			// In launcher mode the list and current track come from setPlayData instead of the
			// intent.
			if (!launcherMode) {
				musicList = (ArrayList<MusicInfo>) intent
						.getSerializableExtra("musicInfos");
				currentMusic = (MusicInfo) intent
						.getSerializableExtra("music");
				playIndex = intent.getIntExtra("position", 0);
			}
			startPlayer();
		}
	}

	/**
	 * The stored clarity is an index into the articulation array. Any exception, such as a bad
	 * number or an out-of-range index, leaves clarity unchanged.
	 */
	public void getSettingSharedDateScale() {
		String scale = PlayerHelper.getSharedVideoPlayerSetting_Scale(activity,
				"video.scale");
		try {
			String[] clarityList = getResources().getStringArray(
					R.array.play_setup_articulation);
			String selectedClarity = PlayerHelper
					.getSharedVideoPlayerSetting_Clarity(activity,
							"video.articulation");
			if (!TextUtils.isEmpty(selectedClarity)) {
				clarity = clarityList[Integer.parseInt(selectedClarity)];
			} else {
				clarity = clarityList[0];
			}
		} catch (Exception ex) {
			;
		}
		// Scale is applied only once the play holder exists.
		if (playHolder != null && !"".equals(scale))
			playHolder.mViewState = Integer.parseInt(scale);

	}

	/**
	 * An exact label match wins and stops the loop, while substring matches keep going, so the
	 * last one wins. For example, with highs ["A 480", "B 720"], clarity "B" and hint "720",
	 * nothing matches exactly, index 1 contains "720", and URL 1 is used. Each candidate also
	 * moves highIndex through getHighPlayerUri.
	 */
	public String getUri(String clarity2, String string,
			ArrayList<String> highs2) {
		String uri = null;
		for (int i = 0; i < highs2.size(); i++) {
			String high = highs2.get(i);
			if (high.equals(clarity2)) {
				uri = getHighPlayerUri(i);
				break;
			} else if (string != null && !"".equals(string)
					&& high.contains(string))
				uri = getHighPlayerUri(i);
		}
		return uri;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		stopLoadApkReolve();
		if (activity != null)
			finishActivity();
	}

	public void play() {
		Logger2.i("player--url:" + playHolder.m_uri);
		// Only sets the title and clears the preparing flag when both a URI and a track exist.
		if (playHolder.m_uri != null && currentMusic != null) {
			setData(currentMusic.title, "");
			playHolder.mbPrepareingVideo = false;
		}
	}

	@Override
	public void playerError(boolean isLive) {
		if (isLive)
			ToastUtil.toastShort(activity, "无法播放，自动切换！");
	}

	public void requestErrorLog(SuggestionInfo info, String cmbModel) {
		new AsyncCommitSuggestionTask(getActivity(), info, cmbModel,
				new PlayerMVResultCallback(this))
				.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	public void setMvPlayerModeImpl(BackPlayerListener modeListener) {
		this.modeListener = modeListener;
	}

	/**
	 * Copies into the existing list rather than replacing it. It is ignored unless the list is
	 * non-empty and a track is given, and it always restarts at index 0 whatever position the
	 * track has.
	 */
	public void setPlayData(ArrayList<MusicInfo> infos, MusicInfo info) {
		if (infos != null && infos.size() > 0 && info != null) {
			musicList.clear();
			musicList.addAll(infos);
			currentMusic = info;
			playIndex = 0;
		}
	}

	/**
	 * The base player is updated before the local flag, then the listener is told the new mode.
	 */
	public void setPlayLooping(boolean playLooping) {
		mediaLooper(playLooping);
		isLooping();
		looping = playLooping;
		if (modeListener != null)
			modeListener.backPlayerMode(looping);
	}

	public void setResource(boolean isMV, boolean fromLauncher) {
		launcherMode = fromLauncher;
		isFromLauncher = fromLauncher;
		this.isMV = isMV;
	}

	public void startPlayer() {
		ensureApkLoader();
		if (currentMusic != null)
			loadAPKUrl(currentMusic);
	}

	/**
	 * Clears apkLoader so ensureApkLoader builds a fresh loader next time, and cancels the collect
	 * task only while it is still running.
	 */
	public void stopLoadApkReolve() {
		if (apkLoader != null)
			apkLoader.stopTvAsyncTask();
		if (collectTask != null
				&& collectTask.getStatus() != AsyncTask.Status.FINISHED
				&& !collectTask.isCancelled())
			collectTask.cancel(true);
		apkLoader = null;
		looping = false;
		doStop(true);
		dismissWindow();
		removePlayer();
	}

	@Override
	public void submitErrorLog() {
		super.submitErrorLog();
		requestErrorLog(buildErrorReport(), Build.MODEL);
	}

	/**
	 * Shows a decode-error dialog whose buttons either submit an error report or dismiss it.
	 */
	private void initSourceAdapter() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("请切换视频源");
		builder.setTitle("视频解码异常");
		builder.setPositiveButton("提交错误报告",
				new PlayerMVErrorReportListener(this));
		builder.setNegativeButton("取消", new PlayerMVDismissListener(this));
		builder.create().show();

	}

	/**
	 * Key under which per-track resume info is saved and read.
	 */
	String breakKey = "0";// 断点
	/**
	 * Receives MSG_DISMISS_WINDOW, MSG_PLAY_NEXT and 10007 from this class. It is created with the
	 * instance, so it is non-null before any of those sends.
	 */
	public Handler handler = new PlayerMVHandler(this);

}
