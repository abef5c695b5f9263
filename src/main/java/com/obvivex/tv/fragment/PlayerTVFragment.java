/*
 * Runs a TV player screen on top of the shared player base class. It reads the launching intent,
 * which carries an episode pick from a detail page, a local DLNA media URI or a remote "dlna"
 * push. For a picked episode it asks an ApkLoader call for playable URLs, then drives the base
 * player through inherited fields such as playHolder and views. getDrama moves between episodes:
 * it either fetches a 30-item page with DramaTask or picks from the cached resourcePageInfo and
 * posts dramaSwitchMsg. Timed behaviour (popup auto-dismiss, the auto-next timeout, the guide
 * hint) runs on one handler keyed by message codes, and playback position is saved per category
 * through PlayerHelper.
 */
package com.obvivex.tv.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.obvivex.common.player.BaseVideoPlayerNew.PlayHolder;
import com.obvivex.common.player.VideoPlayerNew;
import com.obvivex.common.player.ViewHolder;
import com.obvivex.common.player.utils.PlayerUtils;
import com.obvivex.dlna.dmr.entity.RemoteResultInfo;
import com.obvivex.dlna.utils.VideoAudioManager;
import com.obvivex.tv.R;
import com.obvivex.tv.activity.PlayerActivity;
import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.common.parse.VideoDetailResourceParser;
import com.obvivex.tv.common.popup.DramaPopupWindow;
import com.obvivex.tv.common.popup.GuidePopupWindow;
import com.obvivex.tv.common.popup.PausePopup;
import com.obvivex.tv.common.popup.PlayerBackPopup;
import com.obvivex.tv.common.popup.VideoDetailPopup;
import com.obvivex.tv.common.popup.VideoSettingsPopup;
import com.obvivex.tv.common.utils.ApkUpdateThread;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.common.utils.SystemInfoUtils;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.common.utils.VideoTypeCode;
import com.obvivex.tv.entities.SuggestionInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.entities.VideoDetailResourceInfo;
import com.obvivex.tv.entities.VideoDetailResourcePageInfo;
import com.obvivex.tv.entities.VideoPlayUrl;
import com.obvivex.tv.task.DramaTask;
import com.obvivex.tv.task.FeedbackTask;
import com.obvivex.tv.task.GetRecommendItiTask;
import com.obvivex.tv.task.SavePlayHistoryTask;
import com.obvivex.tv.task.VideoDetailTask;

import obvivex.android.common.otherapk.ApkLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends the shared player with episode navigation, source and clarity selection, popups and
 * per-category resume points; most methods override base hooks and call super first.
 */
public class PlayerTVFragment extends VideoPlayerNew {

	private VideoSettingsPopup playSettingWindow;
	private DramaPopupWindow dramaWindow;// 剧集弹框
	private VideoDetailPopup zongyiWindow;// 综艺弹框
	/**
	 * Holds the current episode's deTitle; the variety popup shows it joined with episodeDesc.
	 */
	String episodeTitle = "0";
	private String episodeDesc = null;
	/**
	 * Read from the "isFromSetWindow" extra; when true, the extras "key_en" and "key" replace the
	 * source keys taken from resourceInfo.
	 */
	private boolean fromSetWindow = false;
	/**
	 * Set only after a remote "dlna" intent is parsed; onPlayerInit then seeks to remotePercent
	 * instead of the saved break point.
	 */
	boolean remotePlay = false;

	/**
	 * Set by onCompletePlay for non-"M" titles; after that, each getDrama call that is not a
	 * source change advances position by one.
	 */
	private boolean hasCompleted = false;

	/**
	 * The handler gets this message dismissDelay (8000 ms) after handleDismissWindow, which first
	 * removes any pending copy so the countdown restarts.
	 */
	static final int dismissWindowMsg = 10003;
	private static final int dismissDelay = 8 * 1000;

	private static final int progressMsg = 10004;
	/**
	 * Read from the "isChangeSource" extra; with it set, a non-"M" title takes the branch that
	 * checks whether resourceInfo already has a link.
	 */
	private boolean changeSource = false;

	/**
	 * Posted autoNextDelay (20000 ms) after playback setup; mediaPlayer(true), buffering start or
	 * end, back handling and onDestroy each remove it.
	 */
	static final int autoNextMsg = 10005;
	private static final int autoNextDelay = 20 * 1000;

	/**
	 * Posted 200 ms after getDrama picks the next episode from the cached page.
	 */
	static final int dramaSwitchMsg = 10006;// 切换剧集

	/**
	 * While false, onPause reports play history through initHitRects.
	 */
	boolean keepHistory = false;

	boolean pluginDownloading = false;
	/**
	 * Passed to the back popup under "isEnd"; set when the end screen follows the last item.
	 */
	boolean isEnd = false;

	/**
	 * Parsed from the "percent" extra and used as the seek target in onPlayerInit when it is above
	 * zero.
	 */
	private int remotePercent;// 播放进度

	PlayerBackPopup backWindow;// 播放结束页面
	private PausePopup playPauseWindow;// 播放暂停弹框

	/**
	 * Taken from a local DLNA intent; a MIME type starting with "audio" marks local music, and
	 * anything else (null included) marks local video.
	 */
	private Uri dataUri;
	private String mimeType;

	private DramaTask dramaTask;
	private VideoDetailTask baseInfoTask;

	private GuidePopupWindow guideWindow;// 热键提示框

	/**
	 * Posted guideDelay (6000 ms) after the guide popup shows; dismissGuide removes it and sends
	 * guideDismissedMsg at once.
	 */
	static final int guideHintMsg = 10008;
	private static final int guideDelay = 6000;
	static final int guideDismissedMsg = 10009;

	/**
	 * Created lazily by ensureApkLoader and nulled by stopLoadApkReolve, so loadAPKUrl re-creates
	 * it after a stop.
	 */
	public ApkLoader loadingTVApk;
	/**
	 * Built by setBaseInfo or createVideoBaseInfo and handed to the settings bundle, the details
	 * activity and the back popup.
	 */
	private VideoBasePageInfo.VideoBaseInfo baseInfo;
	VideoDetailInfo detailInfo;
	VideoDetailResourceInfo resourceInfo;
	VideoDetailResourcePageInfo resourcePageInfo;
	/**
	 * Every source from the detail data, while the source selector gets at most six;
	 * checkPlayerError reports true only when this list has exactly one entry.
	 */
	ArrayList<VideoDetailResourceInfo> resourceInfoList = new ArrayList<VideoDetailResourceInfo>();

	VideoPlayUrl playUrl;

	/**
	 * Distinct clarity labels in order of first appearance; getUri's index into it is passed on to
	 * getHighPlayerUri.
	 */
	private ArrayList<String> highList;// 清晰度列表

	int playerErrorCount;
	/**
	 * Last index passed to getHighPlayerUri; the settings popup receives it as "high".
	 */
	int highIndex = 0;

	/**
	 * Zero-based episode index across the whole series; the 30-item page is position / 30 + 1, so
	 * position 45 lands on page 2.
	 */
	int position = 0;
	private int pageIndex = 0;

	/**
	 * Label taken from R.array.play_setup_articulation at the saved preference index, falling back
	 * to index 0.
	 */
	public String playerClarity = null;

	private int screenWidth;// 屏幕宽度
	private int screenHeight;// 屏幕高度

	/**
	 * Time of the last back press that showed the exit toast; backFinish compares against it.
	 */
	private long lastBackTime = 0L;

	String errorCode;

	public Handler handler = new TvMessageHandler(this);

	/**
	 * Episode number string used as a key by PlayerHelper's save and read calls; the remote path
	 * also parses it into position.
	 */
	String episodeNum = "0";

	/**
	 * Maps each offered source's key_en to its key; sourceKeys keeps the same keys in order for
	 * the selector.
	 */
	private Map<String, String> sourceMap = new HashMap<String, String>();
	private List<String> sourceKeys = new ArrayList<String>();
	String sourceKey;

	private SuggestionInfo buildErrorInfo(VideoDetailResourceInfo info, VideoDetailInfo videoDetailInfo) {
		// Assembles a feedback record for an unplayable item; callers must pass non-null arguments
		// because info.link and videoDetailInfo.title are read at once, and submitErrorLog checks
		// both first.
		SuggestionInfo error = new SuggestionInfo();
		error.setCode(errorCode);
		error.setDevice(SystemInfoUtils.getMobileModel());
		error.setLink(info.link);
		error.setMark("无法播放");
		error.setSource(info.key);
		error.setTitle(videoDetailInfo.title + "    " + info.deTitle);
		String userId = ToolUtils.getSharedPreferences(getActivity(), "user.id");
		// Prefers the stored user id and falls back to the device id when it is empty.
		if (!TextUtils.isEmpty(userId)) {
			error.setUserId(userId);
		} else {
			error.setUserId(SystemInfoUtils.getDeviceId(getActivity()));
		}
		// getResources needs an attached fragment, so the version is left unset when detached.
		if (isAdded()) {
			error.setVersion("电视版   V" + getResources().getString(R.string.setting_version_string));
		}
		if (info != null) {
			error.setContact("来源：" + info.key);
			error.setContent(info.link);
		}
		if (videoDetailInfo != null) {
			error.setType(videoDetailInfo.title);
		}
		return error;
	}

	// 解析绑定数据
	private void parseIntentData(Intent intent) {
		// Stores the local URI in playHolder and, when present, sets the title with an empty class
		// id, clears the preparing flag and starts progress updates.
		dataUri = intent.getData();
		mimeType = intent.getType();
		String title = intent.getStringExtra("title");
		if (mimeType != null && mimeType.startsWith("audio")) {
			super.isDLNALocalMusic = true;
		} else {
			super.isDLNALocalVideo = true;
		}

		if (dataUri != null) {
			super.playHolder.m_uri = dataUri;
			if (super.playHolder.m_uri != null) {
				setData(title, "");
				super.playHolder.mbPrepareingVideo = false;
				startProgressUpdates();
			}
		}

	}

	private void loadBaseInfo(VideoBasePageInfo.VideoBaseInfo info, String playKey, String playSource) {
		// Maps the class id to a type code and fetches the full detail asynchronously; the
		// callback receives both source and key strings.
		String type = VideoTypeCode.getVideoType(info.classId);
		baseInfoTask = new VideoDetailTask(activity, type, info.id, new RemoteDlnaDetailCallback(this, playSource, playKey));
		baseInfoTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	/**
	 * 加载视频源
	 * 
	 * @param videoInfo
	 */
	void loadResourceList(VideoDetailInfo videoInfo) {
		// Clears first so a reload replaces the old list; a parse failure is only printed, leaving
		// the list empty and the source selector unchanged.
		resourceInfoList.clear();

		try {
			VideoDetailResourcePageInfo resourcePageInfo = VideoDetailResourceParser.parseDataResource(videoInfo.details);
			resourceInfoList.addAll(resourcePageInfo.videoDetailResourceInfo);
			fillSourceList(resourceInfoList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 播放源选中
	void playResource(VideoDetailResourceInfo resourceInfo, VideoDetailInfo videoDetailInfo, int pageIndex) {
		// Records the chosen source, stops current playback and resets play flags before showing
		// the loader and requesting a new URL, so the old stream is down before the new one
		// starts.
		sourceKey = resourceInfo.key_en;
		episodeTitle = resourceInfo.deTitle;
		episodeDesc = resourceInfo.description;
		super.playHolder.key = resourceInfo.key;
		this.resourceInfo = resourceInfo;

		this.pageIndex = pageIndex;

		super.doStop(true);
		setPlay_Pause_image_vg(false);
		super.isPlayer = false;
		super.video_buffer = true;

		setPlaySource(resourceInfo);

		// 播放器切换
		VideoDetailInfo info = videoDetailInfo;
		showOnliveLoadding(true, super.views);
		loadAPKUrl(resourceInfo, info);
	}

	void collectHighs(VideoPlayUrl videoPlayUrl) {
		// Removes duplicate labels while keeping order; labels A, B, A become [A, B].
		highList = new ArrayList<String>();
		for (int i = 0; i < videoPlayUrl.videoResourceInfos.size(); i++) {
			if (!highList.contains(videoPlayUrl.videoResourceInfos.get(i).high)) {
				highList.add(videoPlayUrl.videoResourceInfos.get(i).high);
			}
		}
	}

	// 创建VideoBaseInfo
	private void setBaseInfo(String id, String classId) {
		// Only id and classId are filled; the other fields keep their defaults.
		baseInfo = new VideoBasePageInfo.VideoBaseInfo();
		baseInfo.id = id;
		baseInfo.classId = classId;
	}

	final void loadRecommendations(String dataId, String classId, String videoSource, String videoId) {
		// Starts recommendation loading without keeping the task, so onDestroy cannot cancel it.
		new GetRecommendItiTask(activity, dataId, classId, videoSource, videoId, new DramaRecommendCallback(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	// 最多加载前6个源
	private void fillSourceList(ArrayList<VideoDetailResourceInfo> sources) {
		// The break at i == 5 caps the offer at six sources; sourceKeys is not cleared here, so
		// each call appends, and a repeated key_en overwrites its map entry.
		int size = sources.size();
		for (int i = 0; i < size; i++) {
			sourceKeys.add(sources.get(i).key_en);
			sourceMap.put(sources.get(i).key_en, sources.get(i).key);
			if (i == 5) {
				break;
			}
		}
		setSourceDatas(sourceKeys, sourceMap, sourceKey);
	}

	final void switchMode(boolean isMediaView, boolean isVideoView) {
		// Stops playback, stores the new decode mode, then re-applies title and auto-next state
		// through hidePlayControl and shows loading for a restart.
		super.doStop(true);

		super.isMediaView = isMediaView;
		super.isVideoView = isVideoView;

		hidePlayControl();

		showLoading(true, super.views);
	}

	final void showGuide() {
		Activity activity = this.getActivity();
		// A nested activity is replaced by its parent so the popup attaches to the outer window.
		if (activity != null && activity.getParent() != null)
			activity = activity.getParent();
		// The guide shows only while the "PLAY_DEMAND_HINIT" preference is false; dismissGuide
		// sets it, so it appears once.
		if (!ToolUtils.getBSharedPreferences(activity, "PLAY_DEMAND_HINIT")) {
			View vp = LayoutInflater.from(activity).inflate(R.layout.videoplaye_onliver_hinit_window, null);
			guideWindow = new GuidePopupWindow(activity, vp, R.drawable.video_player_guide, -1, -1);
			guideWindow.setPopuWidowBCE(new TvVisibilityListener(this));
			guideWindow.show(activity.findViewById(R.id.video_root_view_new));

			handler.removeMessages(guideHintMsg);
			handler.sendEmptyMessageDelayed(guideHintMsg, guideDelay);
		}
	}

	final void dismissGuide() {
		// Sets the preference so the guide never returns, then signals dismissal and shows loading
		// again when views exist.
		if (!ToolUtils.getBSharedPreferences(activity, "PLAY_DEMAND_HINIT")) {
			if (guideWindow != null) {
				handler.removeMessages(guideHintMsg);
				guideWindow.dismiss();
				ToolUtils.setBSharedPreferences(activity, "PLAY_DEMAND_HINIT", true);
				handler.removeMessages(guideDismissedMsg);
				handler.sendEmptyMessage(guideDismissedMsg);
				if (super.views != null) {
					showLoading(true, super.views);
				}
			}
		}
	}

	private void showDramaWindow() {
		// Opens the episode grid at 13/16 of screen height on the page holding position.
		LayoutInflater mInflater1 = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View vp = mInflater1.inflate(R.layout.video_details_tv_popupwindow, null);
		// Page 1 covers positions 0–29; position 31 gives page 2 with item 32 marked, from
		// position + 1.
		int mPageIndex = position / 30 + 1;
		dramaWindow = new DramaPopupWindow(activity, vp, screenWidth, screenHeight * 13 / 16, mPageIndex, position + 1, new PlaySourceSelectListener(this,
				true, false), new TvFocusListener(this));
		dramaWindow.show(detailInfo, sourceKey, R.id.video_root_view_new);
		dramaWindow.setOnDismissListener(new MediaPlayOnDismissListener(this));
		handleDismissWindow();
	}

	private void showVarietyWindow() {
		// Opens the variety list at two thirds of screen height on the current pageIndex, titled
		// with the episode title plus description.
		LayoutInflater mInflater1 = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View vp = mInflater1.inflate(R.layout.video_details_zongyi_popupwindow, null);
		zongyiWindow = new VideoDetailPopup(activity, vp, screenWidth, screenHeight * 2 / 3, pageIndex, episodeTitle + episodeDesc,
				new PlaySourceSelectListener(this, false, true), new TvFocusListener(this));
		zongyiWindow.show(detailInfo, sourceKey, R.id.video_root_view_new);
		zongyiWindow.setOnDismissListener(new PopupMediaResumeDismissListener(this));
		handleDismissWindow();
	}

	private Bundle buildSettingsBundle() {
		// Packs the current title, source, clarity and scale state for the settings popup; the
		// decode mode is passed as one of two label strings picked by isMediaView.
		Bundle bundle = new Bundle();
		bundle.putSerializable("baseInfo", baseInfo);
		bundle.putSerializable("videoDetailInfo", detailInfo);
		bundle.putSerializable("resourceInfo", resourceInfo);
		bundle.putSerializable("resourceInfoList", resourceInfoList);
		bundle.putString("key_en", super.playHolder.key);
		bundle.putInt("high", highIndex);
		bundle.putInt("scale", super.playHolder.mViewState);
		bundle.putStringArrayList("highs", highList);
		if (isMediaView) {
			bundle.putString("isVideoMedia", "硬解");
		} else {
			bundle.putString("isVideoMedia", "软解");
		}
		return bundle;
	}

	private void ensureApkLoader() {
		if (loadingTVApk == null)
			loadingTVApk = new ApkLoader(activity);
	}

	final void hidePlayControl() {
		// Needs both a URI and detail info; otherwise the handler gets code 70003.
		if (super.playHolder.m_uri != null && detailInfo != null) {
			Logger2.i("==playHolder.m_uri:" + super.playHolder.m_uri);
			// Non-"M" titles show "title/episode" and arm the auto-next timer; "M" titles show
			// only the title.
			if (!"M".equals(detailInfo.classId)) {
				setData(detailInfo.title + "/" + resourceInfo.deTitle, detailInfo.classId);
				handler.removeMessages(autoNextMsg);
				handler.sendEmptyMessageDelayed(autoNextMsg, autoNextDelay);
			} else {
				setData(detailInfo.title, detailInfo.classId);
			}
			super.playHolder.mbPrepareingVideo = false;
			super.playHolder.mbManPause = false;
			super.isMstMet = false;
		} else {
			handler.sendEmptyMessage(70003);
		}
	}

	private void showDecodeErrorDialog() {
		// Offers to send an error report through ErrorLogDialogClickListener or to cancel.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("请切换视频源");

		builder.setTitle("视频解码异常");

		builder.setPositiveButton("提交错误报告", new ErrorLogDialogClickListener(this));

		builder.setNegativeButton("取消", new DismissDialogClickListener(this));

		builder.create().show();
	}

	public static Fragment newInstance() {
		PlayerTVFragment fragment = new PlayerTVFragment();
		return fragment;
	}

	@Override
	protected void onDirectionKey() {
		if (detailInfo != null) {
			if ("E".equals(detailInfo.classId) || "D".equals(detailInfo.classId)) {
				super.mediaPause();
				showVarietyWindow();
			} else if ("T".equals(detailInfo.classId) || "C".equals(detailInfo.classId)) {
				super.mediaPause();
				showDramaWindow();
			}
		}
		super.onDirectionKey();
	}

	@Override
	protected void savePlayProgress(Context context, int position, int duration) {
		super.savePlayProgress(context, position, duration);
		if (detailInfo != null || resourceInfo != null) {
			saveViedoBreakInfo(detailInfo, resourceInfo, position, duration);
			super.playHolder.mlSeekToTimeTemp = position;
		}
	}

	@Override
	protected void onPlayerInit(Context context, PlayHolder holder, ViewHolder viewholder) {
		super.onPlayerInit(context, holder, viewholder);
		if (isPlayAgainContinue) {
			if (detailInfo != null && resourceInfo != null) {
				saveViedoBreakInfo(detailInfo, resourceInfo, 0, 0);
				holder.mlSeekToTime = 0;
			}
		} else {

			if (detailInfo != null && resourceInfo != null && !remotePlay) {
				// With a progress flag or live flag set, no break info is read and the current
				// mlSeekToTime is used.
				if (holder.videoProcessFlag || super.mOnliveFlag) {
				} else {
					String info = getBreakInfo();
					// With no usable saved point, the intro-skip logic in setMstMet runs and the
					// method returns before doSeek.
					if (info == null || PlayerUtils.isNullOrEmpty(info)) {
						setMstMet(true, false);
						return;
					} else {
						String[] arr = info.split(":");
						// The saved string is colon-separated with the seek time first; the
						// default "0:0:" gives 0 and takes the intro-skip path.
						int mlSeekToTime = Integer.parseInt(arr[0]);
						if (mlSeekToTime > 0) {
							holder.mlSeekToTime = mlSeekToTime;
						} else {
							setMstMet(true, false);
							return;
						}
					}
				}
			} else {
				if (remotePlay) {
					if (remotePercent > 0)
						holder.mlSeekToTime = remotePercent;
				}
			}
		}
		doSeek((int) holder.mlSeekToTime);
		updateProgressUi(false, false);
		// The 200 ms delay lets the first seek and progress UI settle before the runnable runs.
		new Handler().postDelayed(new TvDelayedShowRunnable(this), 200);
	}

	@Override
	protected void showMenu(PlayHolder holder) {
		super.showMenu(holder);
		super.controlBarVisible(false, false);
		Bundle bundle = buildSettingsBundle();
		LayoutInflater mInflater1 = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View vp = mInflater1.inflate(R.layout.videoplaysetwindow, null);
		playSettingWindow = new VideoSettingsPopup(activity, vp, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, this, bundle, new TvPlayerSettingsListener(
				this, highIndex), new TvFocusListener(this), null);
		playSettingWindow.show();
		handleDismissWindow();
	}

	@Override
	public void backFinish() {
		super.backFinish();
		if (activity == null)
			return;
		long now = System.currentTimeMillis();
		if (now - lastBackTime > 2000) {
			ToastUtil.toastShort(activity, "再按一次退出播放");
			lastBackTime = now;
		} else {
			// Removes the player and stops URL resolution before finishing so no callback reaches
			// a finished activity.
			super.removePlayer();
			stopLoadApkReolve();
			activity.finish();
		}
	}

	protected void initHitRects() {
		// Reports play history with the position in seconds (mlSeekToTimeTemp / 1000, so 125000 ms
		// gives "125") and videoLength passed through unchanged.
		if (detailInfo != null && resourceInfo != null) {
			String new_playPosition = String.valueOf(super.playHolder.mlSeekToTimeTemp / 1000);
			String backPosition = String.valueOf(super.playHolder.videoLength);
			String historyJson = StringUtils2.getBehavioralJsonParam(detailInfo, resourceInfo, new_playPosition, backPosition, activity);
			new SavePlayHistoryTask(activity, "history", historyJson, new PlayHistoryCallback(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}
	}

	@Override
	public void changeVideoSource(boolean backChangeVideo) {
		super.changeVideoSource(backChangeVideo);
		if (backChangeVideo) {
			loadNextVideoSource();
		}
	}

	public boolean checkPlayerError(int error) {
		// The argument is ignored; true means only one source exists, so there is nothing to
		// switch to.
		return resourceInfoList.size() == 1;
	}

	@Override
	public void closeHinitWindow(boolean isFullHintWindow) {
		super.closeHinitWindow(isFullHintWindow);
		dismissGuide();
	}

	@Override
	public void closeWindow() {
		super.closeWindow();
		dismissWindow();
	}

	public void createVideoBaseInfo(RemoteResultInfo remoteInfo) {
		// Reads the inherited remoteInfo field rather than the parameter; getIntentInfo assigns
		// that field first, so both hold the same object, and id and videoId both get the video
		// id.
		baseInfo = new VideoBasePageInfo.VideoBaseInfo();
		baseInfo.id = super.remoteInfo.getVideoId();
		baseInfo.classId = super.remoteInfo.getClassId();
		baseInfo.videoId = super.remoteInfo.getVideoId();
	}

	public void dismissWindow() {
		// Dismisses every popup that was ever created; the references stay set afterwards.
		if (playSettingWindow != null)
			playSettingWindow.dismiss();

		if (dramaWindow != null)
			dramaWindow.dismiss();

		if (zongyiWindow != null)
			zongyiWindow.dismiss();

		if (backWindow != null)
			backWindow.dismiss();
		if (playPauseWindow != null) {
			playPauseWindow.dismiss();
		}

		if (guideWindow != null)
			guideWindow.dismiss();

	}

	// 下载apk
	public void dowlondApk() {
		// Runs the update check on its own thread and reports through TvApkUrlCallback.
		ApkUpdateThread thread = new ApkUpdateThread(activity, false, new TvApkUrlCallback(this));
		thread.start();
	}

	public VideoBasePageInfo.VideoBaseInfo getBaseInfo() {
		return baseInfo;
	}

	public String getBreakInfo() {
		// Categories "E" and "D" use the per-title record and others the per-episode record keyed
		// by episodeNum; without detail or source it returns "0:0:", which reads as position 0.
		if (detailInfo != null && resourceInfo != null) {
			if ("E".equals(detailInfo.classId) || "D".equals(detailInfo.classId)) {
				return PlayerHelper.getInfoTED(activity, detailInfo, resourceInfo);
			} else {
				return PlayerHelper.getInfoM(activity, detailInfo, resourceInfo, episodeNum);
			}
		} else {
			return "0:0:";
		}
	}

	public void getDrama(VideoDetailInfo videoDetailInfo, boolean isChangeSource) {
		// detailInfo must be non-null here because its classId and id are read directly.
		if (hasCompleted && !isChangeSource) {
			position++;
		}
		// Recomputes the 30-item page from position, e.g. 29 gives page 1 and 30 gives page 2; "M"
		// titles always use page 1.
		pageIndex = position / 30 + 1;
		if ("M".equals(detailInfo.classId)) {
			pageIndex = 1;
		}

		setBaseInfo(detailInfo.id, detailInfo.classId);
		String type = VideoTypeCode.getVideoType(videoDetailInfo.classId);
		if (isChangeSource) {
			changeVideoSourceInfo = isChangeSource;
			showAgainContinue(false);
			showLoading(true, super.views);
		}
		// A fresh page is fetched when nothing is cached or the source changed; otherwise the
		// cached page is indexed with the absolute position and the switch is posted 200 ms later.
		if (resourcePageInfo == null || isChangeSource) {
			dramaTask = new DramaTask(activity, type, videoDetailInfo.id, String.valueOf(pageIndex), "30", sourceKey, "all", new DramaPageCallback(this,
					videoDetailInfo));
			dramaTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		} else {
			resourceInfo = getPlayDrama(resourcePageInfo, videoDetailInfo);
			handler.removeMessages(dramaSwitchMsg);
			handler.sendEmptyMessageDelayed(dramaSwitchMsg, 200);
		}
	}

	public String getHighPlayerUri(int selectPosition) {
		// Takes the first non-empty URL list in a fixed order and indexes it with selectPosition;
		// highIndex is updated even when no URL is found.
		String playerUriNew = null;
		if (playUrl != null) {
			if (!playUrl.getmIphone().isEmpty()) {
				playerUriNew = playUrl.getmIphone().get(selectPosition);
			} else if (!playUrl.getmLink().isEmpty()) {
				playerUriNew = playUrl.getmLink().get(selectPosition);
			} else if (!playUrl.getmLinksList().isEmpty()) {
				// Entries in this list are themselves lists, and only the first URL of each is
				// used.
				playerUriNew = playUrl.getmLinksList().get(selectPosition).get(0);
			} else if (!playUrl.getmClientUrl().isEmpty()) {
				playerUriNew = playUrl.getmClientUrl().get(selectPosition);
			}
		}
		highIndex = selectPosition;

		return playerUriNew;
	}

	public String getHighUri(VideoPlayUrl videoPlayUrl) {
		// Maps the preferred clarity label to a width hint and falls back to index 0 when no match
		// yields a URI.
		String uri = null;

		// Needs a non-empty label and a non-empty highList; highList must already be built by
		// collectHighs.
		if (playerClarity != null && !"".equals(playerClarity) && !highList.isEmpty()) {
			if ("蓝光".equals(playerClarity)) {
				uri = getUri(playerClarity, "1280", highList);
			} else if ("超清".equals(playerClarity)) {
				uri = getUri(playerClarity, "720", highList);
			} else if ("高清".equals(playerClarity)) {
				uri = getUri(playerClarity, "480", highList);

			} else {
				uri = getUri(playerClarity, "", highList);
			}
		}
		if (uri == null || "".equals(uri)) {
			uri = getHighPlayerUri(0);
		}

		return uri;
	}

	// 获取数据
	public void getIntentInfo() {
		// A missing intent finishes the activity; otherwise the whole load runs only after the
		// guide has been seen.
		Intent intent = activity.getIntent();
		if (intent == null) {
			activity.finish();
		} else {

			if (ToolUtils.getBSharedPreferences(activity, "PLAY_DEMAND_HINIT")) {
				ensureApkLoader();
				super.isDLNALocal = intent.getBooleanExtra("isDLNALocal", false);

				if (super.isDLNALocal) {
					parseIntentData(intent);
				}

				// The episode and its page may come from the intent or, with
				// "isSavaVideoPageInfo", from a stored preference object.
				resourceInfo = (VideoDetailResourceInfo) intent.getSerializableExtra("resourceInfo");

				if (intent.getBooleanExtra("isSavaVideoPageInfo", false)) {
					resourcePageInfo = (VideoDetailResourcePageInfo) ToolUtils.readSharedPreferencesObject(activity, "VideoDetailResourcePageInfo");
				} else {
					resourcePageInfo = (VideoDetailResourcePageInfo) intent.getSerializableExtra("videoPageInfo");
				}
				position = intent.getIntExtra("position", 0);
				pageIndex = intent.getIntExtra("pageIndex", 0);
				changeSource = intent.getBooleanExtra("isChangeSource", false);

				if (resourceInfo != null) {
					sourceKey = resourceInfo.key_en;
					episodeTitle = resourceInfo.deTitle;
					episodeDesc = resourceInfo.description;
					super.playHolder.key = resourceInfo.key;
				}
				fromSetWindow = intent.getBooleanExtra("isFromSetWindow", false);
				if (fromSetWindow) {
					sourceKey = intent.getStringExtra("key_en");
					super.playHolder.key = intent.getStringExtra("key");
				}
				detailInfo = (VideoDetailInfo) intent.getSerializableExtra("videoDetailsInfo");
				if (detailInfo != null && resourceInfo != null) {
					// Non-"M" titles without a source change request the URL at once; other cases
					// do so only when the episode already has a link and otherwise fetch the
					// episode page.
					if (!"M".equals(detailInfo.classId) && !changeSource) {
						loadAPKUrl(resourceInfo, detailInfo);
					} else {
						if (resourceInfo.link != null && !"".equals(resourceInfo.link)) {
							loadAPKUrl(resourceInfo, detailInfo);
						} else {
							getDrama(detailInfo, false);
						}
					}
					loadResourceList(detailInfo);
					showAgainContinue(true);
					handler.removeMessages(11009);
					handler.sendEmptyMessageDelayed(11009, 500);
				} else {
					// Without detail and episode, only a remote "dlna" push is handled; it takes
					// episode number, titles and progress from the extras and loads the detail by
					// id.
					remoteInfo = (RemoteResultInfo) intent.getSerializableExtra("remoteInfo");

					if (remoteInfo != null && "dlna".equals(remoteInfo.getSendType())) {
						// A missing or non-numeric "percent" extra makes parseInt throw here.
						remotePercent = Integer.parseInt(intent.getStringExtra("percent"));
						remotePlay = true;
						createVideoBaseInfo(remoteInfo);
						episodeTitle = remoteInfo.getSubTitle();
						episodeDesc = remoteInfo.getTitle();
						episodeNum = remoteInfo.getVideoEpisode();
						position = Integer.parseInt(episodeNum);
						loadBaseInfo(baseInfo, remoteInfo.getVideoSource(), remoteInfo.getEn_name());
					}
				}
				handler.removeMessages(11010);
				handler.sendEmptyMessageDelayed(11010, 3000);
			}
		}

	}

	public VideoDetailResourceInfo getPlayDrama(VideoDetailResourcePageInfo resourcePageInfo, VideoDetailInfo videoDetailInfo) {
		// "M" titles play the first entry; other titles take the entry at position if it is in
		// range and update the episode text; otherwise null, which playDrama treats as the end of
		// the series.
		VideoDetailResourceInfo playDrama = null;
		if (resourcePageInfo != null) {
			if ("M".equals(videoDetailInfo.classId)) {
				if (!resourcePageInfo.videoDetailResourceInfo.isEmpty()) {
					playDrama = resourcePageInfo.videoDetailResourceInfo.get(0);
				}
			} else {
				if (position < resourcePageInfo.videoDetailResourceInfo.size()) {
					playDrama = resourcePageInfo.videoDetailResourceInfo.get(position);
					episodeTitle = playDrama.deTitle;
					episodeDesc = playDrama.description;
				}
			}
		}
		return playDrama;
	}

	@Override
	public void getPlaySource() {
		super.getPlaySource();
		isVideoMedia();
		getIntentInfo();
	}

	public VideoDetailResourceInfo getRemoteDlnaVideoDetailResourceInfo(ArrayList<VideoDetailResourceInfo> videoDetailResourceInfos, String sourceKey,
			String episodeNumValue) {
		// An empty key picks the entry at the parsed episode number; otherwise the first entry
		// whose key_en matches wins, and no match returns null.
		int size = videoDetailResourceInfos.size();
		if (sourceKey == null || "".equals(sourceKey)) {
			return videoDetailResourceInfos.get(Integer.parseInt(episodeNumValue));
		}
		for (int i = 0; i < size; i++) {
			if (videoDetailResourceInfos.get(i).key_en.equals(sourceKey)) {
				return videoDetailResourceInfos.get(i);
			}
		}
		return null;
	}

	public boolean getSettingSharedDateMstMet() {
		String mst = PlayerHelper.getSharedVideoPlayerMstMet(activity, "video.jump.titles");
		// Returns true unless the preference is exactly "1": "", "0" and "2" all give true, so
		// intro and outro skipping is on by default.
		if (TextUtils.isEmpty(mst) || "0".equals(mst) || !"1".equals(mst)) {
			return true;
		} else
			return false;
	}

	public void getSettingSharedDateScale() {
		// Loads the preferred clarity label and screen scale from preferences.
		String meidaScale = PlayerHelper.getSharedVideoPlayerSetting_Scale(activity, "video.scale");
		String[] articulation = null;
		try {
			if (isAdded()) {
				articulation = getResources().getStringArray(R.array.play_setup_articulation);
			}

			String playerClarityIndex = PlayerHelper.getSharedVideoPlayerSetting_Clarity(activity, "video.articulation");
			if (!TextUtils.isEmpty(playerClarityIndex)) {
				// Any exception in the lookup, such as an index outside the array, is swallowed
				// and playerClarity keeps its old value.
				playerClarity = articulation[Integer.parseInt(playerClarityIndex)];
			} else {
				playerClarity = articulation[0];
			}
		} catch (Exception e) {
		}

		// A non-empty scale string must be numeric; it becomes the view state for the player
		// surface.
		if (super.playHolder != null && !"".equals(meidaScale)) {
			super.playHolder.mViewState = Integer.parseInt(meidaScale);
		}

	}

	public String getUri(String default_high, String high, ArrayList<String> hignList) {
		// An exact label match wins and stops the loop; otherwise the last label containing the
		// width hint wins because the loop keeps going.
		String uri = null;
		int snum = hignList.size();
		for (int i = 0; i < snum; i++) {
			if (hignList.get(i).equals(default_high)) {
				uri = getHighPlayerUri(i);
				break;
			} else if (high != null && !"".equals(high)) {

				// With labels [x480, y720, z720], a default "w" and hint "720", index 1 then index
				// 2 are taken and index 2 is kept; each call also updates highIndex.
				if (hignList.get(i).contains(high)) {
					uri = getHighPlayerUri(i);
				}
			}
		}
		return uri;
	}

	public VideoDetailInfo getVideoDetailInfo() {
		return detailInfo;
	}

	public void handleDismissWindow() {
		// Removing first keeps only one pending dismiss, so each call pushes the auto-dismiss back
		// to 8 s from now.
		if (handler != null) {
			handler.removeMessages(dismissWindowMsg);
			handler.sendEmptyMessageDelayed(dismissWindowMsg, dismissDelay);
		}
	}

	public void isVideoMedia() {
		// An empty preference selects hardware decoding; an unknown value leaves both flags as
		// they were.
		String media = PlayerHelper.getVideoMedia(activity, "video.player.type", false);
		if (media == null || "".equals(media)) {
			// 默认硬解
			super.isMediaView = true;
			super.isVideoView = false;
			return;
		}
		if (media.equals("软解")) {
			super.isMediaView = false;
			super.isVideoView = true;
		} else if (media.equals("硬解")) {
			super.isMediaView = true;
			super.isVideoView = false;
		}

	}

	public void loadAPKUrl(VideoDetailResourceInfo resourceInfo, VideoDetailInfo videoDetailInfo) {
		// URL lookup uses the detailInfo field for baseInfo and category, while the title text and
		// the "M" check use the argument.
		ensureApkLoader();
		handler.removeMessages(10007);
		handler.sendEmptyMessage(10007);
		setBaseInfo(detailInfo.id, detailInfo.classId);
		String parm = resourceInfo.playerParam;
		// The text "null" from the data is treated like a missing parameter.
		if (parm == null || "null".equals(parm)) {
			parm = "";
		}
		// Only "M" titles arm auto-next here, and only when the base handler exists.
		if ("M".equals(videoDetailInfo.classId)) {
			if (mHandler != null) {
				handler.removeMessages(autoNextMsg);
				handler.sendEmptyMessageDelayed(autoNextMsg, autoNextDelay);
			}
		}
		if (super.views.loadplay_title != null) {
			super.views.loadplay_title.setText(videoDetailInfo.title);
		}
		// The resolved URLs arrive in ApkPlayUrlCallback, which gets the detail info for that
		// title.
		loadingTVApk.loadingApkRunMethodNew(resourceInfo.link, "", detailInfo.classId, resourceInfo.id, parm,
				new ApkPlayUrlCallback(this, videoDetailInfo));
	}

	// 切换下一个源
	public void loadNextVideoSource() {
		// The next-source switch runs in TvNextSourceRunnable one second later.
		if (playerErrorCount <= 0) {
			checkPlayerError(playerErrorCount);
		}
		handler.postDelayed(new TvNextSourceRunnable(this), 1000);
	}

	@Override
	public void mediaPlayer(Boolean isPlayer) {
		super.mediaPlayer(isPlayer);
		if (isPlayer) {
			if (handler != null) {
				handler.removeMessages(autoNextMsg);
			}
		}
	}

	@Override
	public void mediaPlayerBack(int player_back_type) {
		super.mediaPlayerBack(player_back_type);
		if (handler != null) {
			handler.removeMessages(autoNextMsg);
		}
	}

	@Override
	public void mediaPlayerBufferingEnd() {
		super.mediaPlayerBufferingEnd();
		if (handler != null) {
			handler.removeMessages(autoNextMsg);
		}
	}

	@Override
	public void mediaPlayerBufferingStart() {
		super.mediaPlayerBufferingStart();
		if (handler != null) {
			handler.removeMessages(autoNextMsg);
		}
	}

	@Override
	public void mediaPlayerTackLagging() {
		super.mediaPlayerTackLagging();
		if (!super.isFromLauncher) {
			ToastUtil.toastLong(activity, "播放不流畅,请按菜单键切换解码方式,或重新选择画质");
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		((PlayerActivity) activity).setControlKeyDownListener(new TvKeyEventListener(this));
		boolean guideFlag = ToolUtils.getBSharedPreferences(this.activity, "PLAY_DEMAND_HINIT");
		if (super.views != null) {
			if (!guideFlag) {
				showLoading(false, super.views);
			}
		}
		new Handler().postDelayed(new TvGuideShowRunnable(this), 200);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCompletePlay() {
		dismissWindow();
		doStop(true);
		setPlay_Pause_image_vg(false);
		// The inner check reads detailInfo.classId, so detailInfo must be set whenever this branch
		// runs.
		if (detailInfo != null || resourceInfo != null) {
			if (!"M".equals(detailInfo.classId)) {

				if (super.playHolder.videoProcessFlag) {
					saveViedoBreakInfo(detailInfo, resourceInfo, 0, 0);
				}
				hasCompleted = true;
				super.video_buffer = true;
				showOnliveLoadding(true, super.views);
				getDrama(detailInfo, false);
			} else {
				if (super.views != null) {
					super.views.vp_onlive_loading.setVisibility(View.GONE);
					super.controlBarVisible(false, false);

				}
				showBackGround();
				isEnd = true;
				handler.removeMessages(dismissWindowMsg);
				showBackView();
				if (super.playHolder.videoProcessFlag) {
					saveViedoBreakInfo(detailInfo, resourceInfo, 0, 0);
				}
			}
			super.onCompletePlay();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = createVideoView(inflater, container, savedInstanceState);
		getSettingSharedDateScale();
		ToolUtils.playerBackCacheMap.clear();
		ToolUtils.playerBackDramaRecommendSuc = false;

		screenWidth = PlayerHelper.getScreenWidthAndHeight(activity)[0];
		screenHeight = PlayerHelper.getScreenWidthAndHeight(activity)[1];
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		dismissWindow();
		VideoAudioManager.removeAudoManager();
		stopLoadApkReolve();

		ToolUtils.playerBackDramaRecommendSuc = false;
		if (dramaTask != null && AsyncTask.Status.FINISHED != dramaTask.getStatus() && !dramaTask.isCancelled()) {
			dramaTask.cancel(true);
		}

		if (baseInfoTask != null && AsyncTask.Status.FINISHED != baseInfoTask.getStatus() && !baseInfoTask.isCancelled()) {
			baseInfoTask.cancel(true);
		}
		if (handler != null) {
			handler.removeMessages(dismissWindowMsg);
			handler.removeMessages(autoNextMsg);
			handler.removeMessages(dramaSwitchMsg);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (!keepHistory) {
			initHitRects();
		}
	}

	public void playDrama() {
		// A null episode means nothing follows, so the end screen is shown with isEnd set.
		if (resourceInfo != null) {
			loadAPKUrl(resourceInfo, detailInfo);
			sourceKey = resourceInfo.key_en;
			super.playHolder.key = resourceInfo.key;
		} else {
			showBackGround();
			isEnd = true;
			handler.removeMessages(dismissWindowMsg);
			showBackView();
		}
	}

	@Override
	public void playerError(boolean isPlayerError) {
		super.playerError(isPlayerError);
		if (isPlayerError) {
			showToaseError("该片无法播放!");
			showAgainContinue(false);
		}
	}

	public void requestErrorLog(SuggestionInfo suggestionInfo, String source) {
		// Sends the report asynchronously; its result is passed to TvEmptyCallback.
		new FeedbackTask(getActivity(), suggestionInfo, source, new TvEmptyCallback(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	public void saveViedoBreakInfo(VideoDetailInfo videoDetailInfo, VideoDetailResourceInfo resourceInfo, int w, int h) {
		// w and h carry position and duration; "E" and "D" use the per-title store, other
		// categories the per-episode one keyed by episodeNum.
		if ("E".equals(videoDetailInfo.classId) || "D".equals(videoDetailInfo.classId)) {
			PlayerHelper.saveInfoTED(activity, videoDetailInfo, resourceInfo, w, h);
		} else {
			PlayerHelper.saveInfoM(activity, videoDetailInfo, resourceInfo, episodeNum, w, h);

		}
	}

	public void setMstMet(VideoPlayUrl playUrl) {
		// Takes the intro (mst) and outro (met) marks for the current URL from the play-URL data.
		super.playHolder.met = PlayerHelper.getPlayerMet(playUrl);
		super.playHolder.mst = PlayerHelper.getPlayerMst(playUrl);
	}

	@Override
	public void setMstMet(boolean isSetMst, boolean isSetMet) {
		// 设置是否跳片头片尾
		if (getSettingSharedDateMstMet()) {
			// mst is in seconds and becomes milliseconds, e.g. "90" seeks to 90000 ms; a value
			// that does not reach above zero causes no seek.
			if (isSetMst && super.playHolder != null && super.views != null && super.playHolder.mst != null && !"".equals(super.playHolder.mst)) {
				super.playHolder.mlSeekToTime = Integer.parseInt(super.playHolder.mst) * 1000;
				if (super.playHolder.mlSeekToTime > 0) {
					doSeek((int) super.playHolder.mlSeekToTime);
					if (isAdded()) {
						ToastUtil.toastLong(activity, getResources().getString(R.string.videoplay_setmst));
					}
					updateProgressUi(false, false);
					refreshControls(true, true);
				}
			}
			if (isSetMet) {
				// For an outro skip, playback pauses and SETMET is posted 800 ms later on the base
				// handler.
				super.isPlayer = false;
				mediaPause();
				if (mHandler != null) {
					if (isAdded()) {
						ToastUtil.toastLong(activity, getResources().getString(R.string.videoplay_setmet));
					}
					mHandler.sendEmptyMessageDelayed(SETMET, 800);
				}
			}
		}
	}

	public void setPlaySource(VideoDetailResourceInfo info) {
		// A null source is ignored.
		if (info != null) {
			super.setPlaySource(info.key_en);
		}
	}

	public void showAgainContinue(boolean isShow) {
		// 点播
		if (getBreakInfo() != null && !PlayerUtils.isNullOrEmpty(getBreakInfo()) && super.views != null && !isFromLauncher) {
			if (isShow) {
				super.views.load_linear_playcontinueagain.setVisibility(View.VISIBLE);
				super.views.videoload_playcontinue.setFocusable(true);
				super.views.videoload_playcontinue.setFocusableInTouchMode(true);
				super.views.videoload_playagain.setFocusable(true);
				super.views.videoload_playagain.setFocusableInTouchMode(true);
				super.views.videoload_playcontinue.requestFocus();
			} else {
				super.views.load_linear_playcontinueagain.setVisibility(View.GONE);
				super.views.videoload_playcontinue.setFocusable(false);
				super.views.videoload_playcontinue.setFocusableInTouchMode(false);
				super.views.videoload_playagain.setFocusable(false);
				super.views.videoload_playagain.setFocusableInTouchMode(false);
			}
		}
	}

	@Override
	public void showBackView() {
		super.showBackView();
		if (!isDLNALocal) {
			LayoutInflater mLayoutInflater = LayoutInflater.from(activity);

			View view = mLayoutInflater.inflate(R.layout.player_back_popupwindow_view, null);
			Bundle bundle = new Bundle();
			bundle.putBoolean("isEnd", isEnd);
			if (super.views != null) {
				super.views.vp_onlive_loading.setVisibility(View.GONE);
			}
			dismissWindow();
			handler.removeMessages(dismissWindowMsg);
			backWindow = new PlayerBackPopup(null, activity, view, VideoTypeCode.getVideoType(baseInfo.classId), detailInfo.title, detailInfo.type,
					new PlayerExitListener(this), bundle, new TvDismissNullListener(this));
			backWindow.show(VideoTypeCode.getVideoType(baseInfo.classId), activity.findViewById(R.id.video_root_view_new), baseInfo.id, "demand", 0, false);
		}
	}

	@Override
	public void showDetails() {
		super.showDetails();
		Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
		intent.putExtra("video_base_info", baseInfo);
		startActivity(intent);
	}

	@Override
	public void showErrorLogDialog() {
		super.showErrorLogDialog();
		showDecodeErrorDialog();
	}

	@Override
	public void showPlayPauseWindow(boolean isShowPlay) {
		super.showPlayPauseWindow(isShowPlay);
		super.controlBarVisible(false, false);
		LayoutInflater mLayoutInflater = LayoutInflater.from(activity);
		View view = mLayoutInflater.inflate(R.layout.playpause_window_view, null);
		playPauseWindow = new PausePopup(activity, view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, null);
		playPauseWindow.show();
	}

	public void stopLoadApkReolve() {
		// Stops any running lookup and always clears the reference, so later calls need
		// ensureApkLoader.
		if (loadingTVApk != null) {
			loadingTVApk.stopTvAsyncTask();
		}
		loadingTVApk = null;
	}

	@Override
	public void submitErrorLog() {
		super.submitErrorLog();
		if (resourceInfo == null || detailInfo == null)
			return;
		requestErrorLog(buildErrorInfo(resourceInfo, detailInfo), Build.MODEL);
	}

}
