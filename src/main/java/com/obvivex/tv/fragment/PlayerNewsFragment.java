/*
 * Plays a list of news videos inside the shared player base. getPlaySource reads the current
 * video, the list and the start index from the launching intent, and loadAPKUrl hands the video's
 * url to an ApkLoader plugin with a NewsApkCallback. Before loading, the video's website_en, or
 * else the stored decoder setting, picks between the media view and the video view. When a video
 * completes, playIndex advances and a delayed playNextMessage goes to handler; after the last
 * entry the activity finishes. The list and settings popups share one hide timer, and a decode
 * error dialog can send a suggestion report in the background.
 */
package com.obvivex.tv.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivex.common.player.BaseVideoPlayerNew;
import com.obvivex.common.player.VideoPlayerNew;
import com.obvivex.tv.R;
import com.obvivex.tv.activity.PlayerActivity;
import com.obvivex.tv.common.popup.VideoListPopup;
import com.obvivex.tv.common.popup.VideoSettingsPopup;
import com.obvivex.tv.common.utils.ApkUpdateThread;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.NewsVideoInfo;
import com.obvivex.tv.entities.SuggestionInfo;
import com.obvivex.tv.entities.VideoPlayUrl;
import com.obvivex.tv.task.AsyncCommitSuggestionTask;

import java.util.ArrayList;

import obvivex.android.common.otherapk.ApkLoader;

public class PlayerNewsFragment extends VideoPlayerNew {

	// 加载新闻插件
	public ApkLoader loadingNewsApk;
	// 热点新闻video
	ArrayList<NewsVideoInfo> hotVideoList;
	/**
	 * Position of currentVideo in hotVideoList. It starts from the "channelPositon" extra (default
	 * 0) and only increases, in playNext.
	 */
	int playIndex;
	/**
	 * 视频信息
	 */
	NewsVideoInfo currentVideo;

	private VideoListPopup newsWindow;
	/**
	 * Receives hideWindowMessage and playNextMessage. Every send here is preceded by
	 * removeMessages for the same code, so a repeated call restarts the delay instead of queueing
	 * a second message.
	 */
	public Handler handler = new NewsPlayerHandler(this);
	private final static int hideWindowMessage = 100003;
	private final static int playNextMessage = 100004;
	private final static int retryMessage = 100005;
	private static final int playNextDelay = 200;
	/**
	 * Static, so it is shared by all instances. showNewsWindow sets it to 2000 ms for the live
	 * case and 8000 ms otherwise, and the settings popup reuses whichever value was set last.
	 */
	private static int windowHideDelay = 8000;
	private VideoSettingsPopup setWindow;

	/**
	 * When true, onActivityCreated skips installing the key listener on PlayerActivity.
	 */
	private boolean isResourceMode = false;
	/**
	 * Time of the previous back press. backFinish exits only if a second press follows within 2000
	 * ms.
	 */
	private long lastBackTime = 0L;

	VideoPlayUrl playUrl;
	boolean pluginDownloading = false;
	/**
	 * Matched exactly and case-sensitively. A website_en equal to one of these forces the video
	 * view, whatever the stored decoder setting is.
	 */
	private String[] supportedSources = new String[] { "qq", "qiyi", "aiqiyi" };
	/**
	 * Cleared in onCompletePlay. After that, showNewsWindow(true) returns without opening the
	 * list.
	 */
	boolean canShowNewsWindow = true;

	public void setResource(boolean flag) {
		isResourceMode = flag;
	}

	/****
	 * 根据视频来源选择解码方式
	 */
	private void applyVideoInfo(NewsVideoInfo newsvideoinfo) {
		// A null video leaves both view flags as they were.
		if (newsvideoinfo != null) {
			Logger2.i("hotVideoInfo.website_en:" + newsvideoinfo.website_en);
			// Example: website_en "qiyi" gives isMediaView false and isVideoView true. Any other
			// value, including null, falls through to the stored setting in isVideoMedia.
			if (isSupportedSource(newsvideoinfo.website_en)) {
				isMediaView = false;
				isVideoView = true;
			} else {
				isVideoMedia();
			}
		}
	}

	private boolean isSupportedSource(String src) {
		boolean flag = false;
		for (int i = 0; i < supportedSources.length; i++) {
			// The null check sits inside the loop, so a null src simply matches nothing and yields
			// false.
			if (src != null && supportedSources[i].equals(src)) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * 设置按键监听
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (!isResourceMode) {
			((PlayerActivity) activity)
					.setControlKeyDownListener(new NewsKeyListener(this));
		}
	}

	private void ensureApkLoader() {
		// 新闻插件
		if (loadingNewsApk == null) {
			loadingNewsApk = new ApkLoader(activity);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = createVideoView(inflater, container,
				savedInstanceState);
		// Applied only when playHolder exists and the stored scale is non-empty. A non-numeric
		// stored value would make Integer.parseInt throw NumberFormatException.
		getSettingSharedDateScale();
		return view;
	}


	@Override
	protected void onPlayerInit(Context context,
			BaseVideoPlayerNew.PlayHolder playHolder,
			com.obvivex.common.player.ViewHolder views) {
		super.onPlayerInit(context, playHolder, views);
		// Resumes at a saved position. onCompletePlay resets mlSeekToTime to 0, so the next video
		// in the list starts from the beginning.
		if (playHolder.mlSeekToTime > 0) {
			doSeek((int) playHolder.mlSeekToTime);
			updateProgressUi(false, false);
		}

	}

	@Override
	protected void showMenu(BaseVideoPlayerNew.PlayHolder playerHolder) {
		// Any open popup is closed first, so at most one of the list and settings popups is
		// showing.
		dismissWindow();
		Bundle bundle = new Bundle();
		bundle.putInt("scale", playerHolder.mViewState);
		bundle.putBoolean("isNews", isNews);
		// The current decoder setting is passed in so the settings popup can reflect it.
		bundle.putString("isVideoMedia", PlayerHelper.getVideoMedia(activity,
				"video.player.type", false));
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.videoplaysetwindow, null);
		setWindow = new VideoSettingsPopup(activity, layout, -1, -1, this,
				bundle, new NewsMediaChangeListener(this),
				new NewsFocusListener(this), null);
		setWindow.show();
		handleDismissWindow();
		super.showMenu(playerHolder);
	}

	@Override
	public void showNewsWindow(boolean playlive) {
		super.showNewsWindow(playlive);
		dismissWindow();
		// With no list, this returns after super.showNewsWindow and dismissWindow have already
		// run, so any open popup is closed and nothing replaces it.
		if (hotVideoList == null || hotVideoList.isEmpty()) {
			return;
		}
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.videoplay_newswindow, null);
		Bundle bundle = new Bundle();
		bundle.putSerializable("hotVideoInfos", hotVideoList);
		bundle.putInt("playPosition", playIndex);
		bundle.putBoolean("isNews", isNews);
		// In the live case the popup is skipped entirely once canShowNewsWindow is false.
		// Otherwise it hides after 2 s instead of 8 s.
		if (playlive) {
			if (!canShowNewsWindow) {
				return;
			}
			windowHideDelay = 2000;
		} else {
			windowHideDelay = 8000;
		}
		newsWindow = new VideoListPopup(activity, layout, -1, -1,
				new NewsFocusListener(this), new NewsBackPlayListener(this),
				bundle);
		newsWindow.show();
		handleDismissWindow();
	}

	final void setPlayMode(boolean mediaView, boolean videoView) {
		// Stops the current playback, switches the view flags, then replays the existing
		// playHolder.m_uri through play().
		doStop(true);

		isMediaView = mediaView;
		isVideoView = videoView;
		play();
		showLoading(true, views);
	}

	@Override
	public void backFinish() {
		super.backFinish();
		if (activity != null) {
			// On the first press, or any press more than 2000 ms after the last, only a toast is
			// shown and the time recorded. A second press inside that window stops playback,
			// closes popups, cancels the plugin loader, removes the player and finishes.
			if (System.currentTimeMillis() - lastBackTime > 2000) {
				ToastUtil.toastShort(activity, "再按一次退出播放");
				lastBackTime = System.currentTimeMillis();
			} else {
				doStop(true);
				dismissWindow();
				stopLoadApkReolve();
				removePlayer();
				activity.finish();
			}
		}
	}

	/**
	 * 关闭弹出窗口。
	 */
	public void dismissWindow() {
		if (newsWindow != null) {
			newsWindow.dismiss();
		}
		if (setWindow != null) {
			setWindow.dismiss();
		}
	}

	public void dowlondApk() {
		new ApkUpdateThread(activity, false, new NewsUrlCallback(this)).start();
	}

	public void playNext() {
		// A null hotVideoList finishes the player activity, but not the home screen that hosts the
		// small-window player (isFromLauncher); an empty list does nothing.
		if (hotVideoList == null ? !isFromLauncher : !hotVideoList.isEmpty()) {
			// Example: with a list of size 3, playIndex 1 becomes 2 and the next video is posted
			// after 200 ms. At playIndex 2 the else branch finishes the activity.
			if (hotVideoList != null && playIndex + 1 < hotVideoList.size()) {
				++playIndex;
				currentVideo = hotVideoList.get(playIndex);
				if (currentVideo != null) {
					// A null list entry still advances playIndex but posts nothing, so playback
					// stops there.
					handler.removeMessages(playNextMessage);
					handler.sendEmptyMessageDelayed(playNextMessage,
							playNextDelay);
				}

			} else {
				Logger2.i("已经播放完!");
				removePlayer();
				mHandler = null;
				if (activity != null) {
					activity.finish();
				}
			}
		}
	}

	@Override
	public void getPlaySource() {
		super.getPlaySource();
		// With no intent there is nothing to play, so the activity is finished at once.
		Intent intent = activity.getIntent();
		if (intent == null) {
			activity.finish();
			return;
		}
		ensureApkLoader();
		isFromLauncher = intent
				.getBooleanExtra("isFromLauncher", false);
		isNews = intent.getBooleanExtra("isNews", false);
		currentVideo = (NewsVideoInfo) intent.getSerializableExtra("channel");
		hotVideoList = (ArrayList<NewsVideoInfo>) intent
				.getSerializableExtra("channelList");
		playIndex = intent.getIntExtra("channelPositon", 0);
		// Loading starts only when a current video was supplied. The list and index are stored
		// regardless.
		if (currentVideo != null) {
			loadAPKUrl(currentVideo);
		}

	}

	/**
	 * Tries the sources in a fixed order: the first iPhone url, then the first link, then the
	 * first entry of the first links list, then the first client url. Returns null when all are
	 * empty.
	 */
	public String getPlayerUrl(VideoPlayUrl playerUrl) {
		String playUrl = null;
		if (!playerUrl.getmIphone().isEmpty()) {
			playUrl = playerUrl.getmIphone().get(0);
		}
		else if (!playerUrl.getmLink().isEmpty()) {
			playUrl = playerUrl.getmLink().get(0);
		} else if (!playerUrl.getmLinksList().isEmpty()) {
			playUrl = playerUrl.getmLinksList().get(0).get(0);
		} else if (!playerUrl.getmClientUrl().isEmpty()) {
			playUrl = playerUrl.getmClientUrl().get(0);
		}
		return playUrl;
	}

	public void getSettingSharedDateScale() {
		String scale = PlayerHelper.getSharedVideoPlayerSetting_Scale(activity,
				"video.scale");
		if (playHolder != null && !"".equals(scale)) {
			playHolder.mViewState = Integer.parseInt(scale);
		}
	}

	public void handleDismissWindow() {
		if (handler != null) {
			handler.removeMessages(hideWindowMessage);
			handler.sendEmptyMessageDelayed(hideWindowMessage,
					windowHideDelay);
		}
	}

	public void isVideoMedia() {
		String isVideoMedia = PlayerHelper.getVideoMedia(activity,
				"video.player.type", false);
		// A null or empty setting defaults to the media view. A non-empty value other than "软解" or
		// "硬解" leaves both flags unchanged.
		if (isVideoMedia != null && !"".equals(isVideoMedia)) {
			if (isVideoMedia.equals("软解")) {
				isMediaView = false;
				isVideoView = true;
			} else if (isVideoMedia.equals("硬解")) {
				isMediaView = true;
				isVideoView = false;
			}
		} else {
			isMediaView = true;
			isVideoView = false;
		}
	}

	public void loadAPKUrl(NewsVideoInfo newsvideoinfo) {
		// The view flags are set before the loader starts, so the player type is already decided
		// when NewsApkCallback delivers the url.
		applyVideoInfo(newsvideoinfo);
		ensureApkLoader();
		// The title is set only when the layout includes this view. newsvideoinfo must be non-null
		// here, since its fields are read unconditionally.
		if (views.loadplay_title != null) {
			views.loadplay_title.setText(newsvideoinfo.title);
		}
		loadingNewsApk.loadingApkRunMethodNew(newsvideoinfo.url, "", "0",
				"play", "html5", new NewsApkCallback(this));
	}


	@Override
	public void mediaPlayerTackLagging() {
		super.mediaPlayerTackLagging();
		// The lagging hint is suppressed for the home-screen small-window player.
		if (!isFromLauncher) {
			ToastUtil.toastLong(activity, "播放不流畅,请按菜单键切换解码方式,或重新选择画质");
		}

	}

	public static Fragment newInstance(boolean isFromResource) {
		PlayerNewsFragment videoFragment = new PlayerNewsFragment();
		videoFragment.setResource(isFromResource);
		return videoFragment;
	}

	public void myPlayStop() {
		dismissWindow();
		isPlayer = false;
		doStop(true);
		showLoading(true, views);
		// Clearing the prepare flag after stopping lets the next video's preparation begin fresh.
		playHolder.mbPrepareingVideo = false;
	}

	@Override
	public void onCompletePlay() {
		super.onCompletePlay();
		// The order matters: the popup flag is cleared and the seek position reset before
		// stopping, and playNext runs last so the next video starts at 0.
		canShowNewsWindow = false;
		playHolder.mlSeekToTime = 0;
		myPlayStop();
		playNext();
	}

	@Override
	public void onDestroy() {
		// Releases the same resources as the double-back exit and also finishes the hosting
		// activity.
		super.onDestroy();
		dismissWindow();
		stopLoadApkReolve();
		removePlayer();
		if (activity != null) {
			activity.finish();
		}
	}

	public void play() {
		Logger2.i("player--url:" + playHolder.m_uri);
		// Nothing happens until a uri has been set. Whenever it is set, currentVideo must be
		// non-null, because its title is read here.
		if (playHolder.m_uri != null) {
			setData(currentVideo.title, "");
			playHolder.mbPrepareingVideo = false;
		}
	}

	@Override
	public void playerError(boolean change) {
		// With change false no message is shown.
		if (change) {
			ToastUtil.toastShort(activity, "无法播放，自动切换！");
		}
	}
	public void requestErrorLog(SuggestionInfo scheduleSuggestionInfo,
			String type) {
		// Runs on the shared task executor. NewsBackListener receives the result of the
		// submission.
		new AsyncCommitSuggestionTask(getActivity(), scheduleSuggestionInfo,
				type, new NewsBackListener(this))
				.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);

	}

	private SuggestionInfo buildErrorReport() {
		SuggestionInfo scheduleSuggestionInfo = new SuggestionInfo();
		// Without a current video the report is sent with no fields set.
		if (currentVideo != null) {
			scheduleSuggestionInfo.setContact("来源：" + currentVideo.videoType);
			scheduleSuggestionInfo.setContent(currentVideo.url);
			scheduleSuggestionInfo.setType(currentVideo.title);
		}
		return scheduleSuggestionInfo;

	}

	public void stopLoadApkReolve() {
		if (loadingNewsApk != null) {
			loadingNewsApk.stopTvAsyncTask();
		}
		// Cleared so ensureApkLoader builds a fresh loader on the next load.
		loadingNewsApk = null;
	}

	@Override
	public void showErrorLogDialog() {
		super.showErrorLogDialog();
		// The positive button hands off to NewsErrorDialogListener; the negative one to
		// DismissDialogListener.
		showDecodeErrorDialog();
	}
	
	private void showDecodeErrorDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("请切换视频源");
		builder.setTitle("视频解码异常");
		builder.setPositiveButton("提交错误报告", new NewsErrorDialogListener(this));
		builder.setNegativeButton("取消", new DismissDialogListener(this));
		builder.create().show();

	}

	@Override
	public void submitErrorLog() {
		super.submitErrorLog();
		// The device model is sent as the report type.
		requestErrorLog(buildErrorReport(), Build.MODEL);
	}

}
