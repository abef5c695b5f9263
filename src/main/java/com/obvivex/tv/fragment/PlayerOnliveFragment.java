package com.obvivex.tv.fragment;

import android.content.Intent;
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
import com.obvivex.dlna.dmr.entity.OnliveInfo;
import com.obvivex.tv.R;
import com.obvivex.tv.activity.PlayerActivity;
import com.obvivex.tv.common.popup.EpgPopupWindow;
import com.obvivex.tv.common.popup.GuidePopupWindow;
import com.obvivex.tv.common.popup.OnliveEpgPopup;
import com.obvivex.tv.common.popup.OnliveSourcePopup;
import com.obvivex.tv.common.popup.PlayerBackPopup;
import com.obvivex.tv.common.popup.VideoSettingsPopup;
import com.obvivex.tv.common.utils.ApkUpdateThread;
import com.obvivex.tv.common.utils.Constants;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.common.utils.SystemInfoUtils;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.VideoTypeCode;
import com.obvivex.tv.database.OnliveDao;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.tv.entities.ChannelEpgItem;
import com.obvivex.tv.entities.OnliveSource;
import com.obvivex.tv.entities.SuggestionInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.entities.VideoPlayUrl;
import com.obvivex.tv.task.AsyncCurrentChannelEpgTask;
import com.obvivex.tv.task.ChannelClassifyListTask;
import com.obvivex.tv.task.FeedbackTask;
import com.obvivex.tv.task.GetRecommendItiTask;

import obvivex.android.common.otherapk.ApkLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 直播播放器：频道列表中的一个频道，经直播插件（ApkLoader.loadingApkRunOnlive）解析出播放地址后播放。
 * 上下键换台，左右键选源，OK键节目单，菜单键设置，返回键回看页面。
 */
public class PlayerOnliveFragment extends VideoPlayerNew {

	private VideoSettingsPopup playSettingWindow;// 设置弹框
	private OnliveSourcePopup sourceWindow;// 选源弹框
	private GuidePopupWindow guideWindow;// 热键提示框
	OnliveEpgPopup menuWindow;// 当前节目信息
	EpgPopupWindow epgWindow;// 节目单
	PlayerBackPopup backWindow;// 回看页面

	static final int dismissWindowMsg = 50003;
	private static final int dismissDelay = 8 * 1000;
	static final int nextSourceMsg = 50005;
	static final int hideTitleMsg = 50006;
	static final int guideHintMsg = 50007;
	private static final int guideDelay = 6000;
	static final int chooseSourceMsg = 50008;
	static final int refreshEpgMsg = 60002;

	/** 首页小窗口播放 */
	boolean resourceMode = false;

	public ApkLoader loadingOnliveApk;

	ChildChannel currentChannel;
	ArrayList<ChildChannel> channelList = new ArrayList<ChildChannel>();
	int channelIndex = 0;
	ArrayList<OnliveSource> sourceList = new ArrayList<OnliveSource>();
	int sourceIndex = 0;

	VideoPlayUrl playUrl;
	String playCode;
	/** 播放失败的地址，自动换源时跳过 */
	Set<String> failedUrls = new HashSet<String>();
	boolean loadErrorFlag = false;
	/** 插件下载中 */
	boolean pluginDownloading = false;
	/** 换台时节目信息窗口在显示，只刷新数据 */
	boolean pendingFlag = false;

	ChannelEpgItem channelEntity;// 当前节目
	String extraText;// 当前节目的videoId
	ArrayList<VideoBaseInfo> videoInfoList = new ArrayList<VideoBaseInfo>();
	int backPosition = 0;

	int screenWidth;// 屏幕宽度
	int screenHeight;// 屏幕高度

	private long lastBackTime = 0L;

	/** VideoPlayerNew 的播放消息处理，OnliveHandler 未处理的消息交给它 */
	Handler playerHandler;

	public PlayerOnliveFragment() {
		super();
		playerHandler = mHandler;
		mHandler = new OnliveHandler(this);
	}

	public static Fragment newInstance(boolean isFromResource) {
		PlayerOnliveFragment fragment = new PlayerOnliveFragment();
		fragment.resourceMode = isFromResource;
		return fragment;
	}

	public ChildChannel getChannel() {
		return currentChannel;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		screenWidth = PlayerHelper.getScreenWidthAndHeight(getActivity())[0];
		screenHeight = PlayerHelper.getScreenWidthAndHeight(getActivity())[1];
		ToolUtils.playerBackCacheMap.clear();
		ToolUtils.playerBackOnlineRecommendSuc = false;
		return createVideoView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (!resourceMode) {
			((PlayerActivity) activity).setControlKeyDownListener(new OnliveKeyListener(this));
			((PlayerActivity) activity).setShowEPGWindowCallback(new OnliveChannelLoadCallback(this));
			new Handler().postDelayed(new OnliveGuideShowRunnable(this), 200);
		}
	}

	@Override
	public void getPlaySource() {
		super.getPlaySource();
		isVideoMedia();
		getIntentInfo();
	}

	// 获取数据：频道、频道列表与位置，或遥控端推送的 onliveInfo
	private void getIntentInfo() {
		Intent intent = activity.getIntent();
		String scale = PlayerHelper.getSharedVideoPlayerSetting_Scale(activity, "video.scale");
		if (!TextUtils.isEmpty(scale)) {
			playHolder.mViewState = Integer.parseInt(scale);
		}
		currentChannel = (ChildChannel) intent.getSerializableExtra("channel");
		ArrayList<ChildChannel> list = (ArrayList<ChildChannel>) intent.getSerializableExtra("channel_list");
		if (list != null) {
			channelList = list;
		}
		channelIndex = intent.getIntExtra("position", 0);
		if (currentChannel != null) {
			loadOnliveUrl(channelIndex);
			return;
		}
		OnliveInfo info = (OnliveInfo) intent.getSerializableExtra("onliveInfo");
		if (info != null) {
			List<String> urls = info.getmUrls();
			if (urls == null && !TextUtils.isEmpty(info.getUrl())) {
				urls = Collections.singletonList(info.getUrl()); // 推送的直播地址即该频道的源
			}
			if (urls == null && playLoadedChannel(info.getZhName())) {
				return;
			}
			currentChannel = new ChildChannel();
			currentChannel.channelId = info.getId();
			currentChannel.zh_name = info.getZhName();
			currentChannel.en_name = info.getEnName();
			currentChannel.icon = info.getIcon();
			if (urls != null) {
				for (String url : urls) {
					OnliveSource source = new OnliveSource();
					source.setM3u8Uri(url);
					currentChannel.m3u8List.add(source);
				}
			}
			sourceList = new ArrayList<OnliveSource>(currentChannel.m3u8List);
			loadOnliveUrl(intent.getIntExtra("curOnliveUrlPosition", 0), false);
			if (!TextUtils.isEmpty(info.getType())) {
				new ChannelClassifyListTask(activity, info.getType(), new OnliveChannelListCallback(this, info.getType()))
						.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
			}
		}
	}

	// 只带频道名的推送：播放已载入的频道列表中的同名频道，该列表用于换台与节目单
	private boolean playLoadedChannel(String name) {
		for (ArrayList<ChildChannel> list : ToolUtils.childChannelListMap.values()) {
			for (int i = 0; list != null && i < list.size(); i++) {
				if (name != null && name.equals(list.get(i).zh_name)) {
					channelList = new ArrayList<ChildChannel>(list);
					currentChannel = channelList.get(i);
					loadOnliveUrl(i);
					return true;
				}
			}
		}
		return false;
	}

	// 遥控端推送的频道：载入的频道列表作为换台与节目单的列表
	final void setPushedChannelList(List<ChildChannel> channels, String type) {
		ToolUtils.childChannelListMap.put(type, new ArrayList<ChildChannel>(channels));
		channelList = new ArrayList<ChildChannel>(channels);
		for (int i = 0; i < channelList.size(); i++) {
			if (channelList.get(i).channelId != null && channelList.get(i).channelId.equals(currentChannel.channelId)) {
				channelIndex = i;
				return;
			}
		}
		channelList.add(0, currentChannel);
		channelIndex = 0;
	}

	public void isVideoMedia() {
		String media = PlayerHelper.getVideoMedia(activity, "video.online.player.type", false);
		if ("软解".equals(media)) {
			isMediaView = false;
			isVideoView = true;
		} else {
			isMediaView = true;
			isVideoView = false;
		}
	}

	private void ensureApkLoader() {
		if (loadingOnliveApk == null)
			loadingOnliveApk = new ApkLoader(activity);
	}

	public void stopLoadApkReolve() {
		if (loadingOnliveApk != null) {
			loadingOnliveApk.stopOnliveAsyncTask();
		}
		loadingOnliveApk = null;
	}

	/** 播放频道列表中 position 处的频道（当前频道），从第一个源开始 */
	public void loadOnliveUrl(int position) {
		if (currentChannel == null) {
			return;
		}
		channelIndex = position;
		sourceList = new ArrayList<OnliveSource>(currentChannel.m3u8List);
		failedUrls.clear();
		extraText = null;
		if (views.vp_control_onliveplay_title != null) {
			views.vp_control_onliveplay_title.setText(currentChannel.zh_name);
			views.vp_control_onliveplay_title.setVisibility(View.VISIBLE);
			mHandler.removeMessages(hideTitleMsg);
			mHandler.sendEmptyMessageDelayed(hideTitleMsg, 5000);
		}
		if (views.loadplay_title != null) {
			views.loadplay_title.setText(currentChannel.zh_name);
		}
		loadOnliveUrl(0, false);
		if (!resourceMode) {
			mHandler.postDelayed(new ShowEpgRunnable(this), 500);
		}
	}

	/** 经直播插件解析当前频道第 source 个源的地址 */
	public void loadOnliveUrl(int source, boolean isNextSource) {
		if (sourceList == null || sourceList.isEmpty()) {
			mHandler.sendEmptyMessage(50002);
			return;
		}
		sourceIndex = source < sourceList.size() ? source : 0;
		isPlayer = false;
		playHolder.onliveSource = String.valueOf(sourceIndex + 1);
		playHolder.videoId = currentChannel.channelId;
		showOnliveLoadding(true, views);
		ensureApkLoader();
		loadingOnliveApk.stopOnliveAsyncTask();
		loadingOnliveApk.loadingApkRunOnlive(sourceList.get(sourceIndex).getM3u8Uri(), new OnliveApkCallback(this));
	}

	/** 插件返回的地址中第一个未失败的播放地址 */
	public String getApkUrl(VideoPlayUrl url) {
		List<String> urls = new ArrayList<String>();
		if (!url.getmIphone().isEmpty()) {
			urls.addAll(url.getmIphone());
		} else if (!url.getmLink().isEmpty()) {
			urls.addAll(url.getmLink());
		} else if (!url.getmLinksList().isEmpty()) {
			urls.addAll(url.getmLinksList().get(0));
		} else if (!url.getmClientUrl().isEmpty()) {
			urls.addAll(url.getmClientUrl());
		}
		for (String u : urls) {
			if (!TextUtils.isEmpty(u) && !failedUrls.contains(u)) {
				return u;
			}
		}
		return null;
	}

	public void play() {
		if (playHolder.m_uri != null && currentChannel != null) {
			setData(currentChannel.zh_name, "");
			playHolder.mbPrepareingVideo = false;
		}
	}

	/** 停止当前播放 */
	final void myPause(boolean dismiss, boolean reset) {
		if (dismiss) {
			dismissWindow(true, true);
		}
		if (loadingOnliveApk != null) {
			loadingOnliveApk.stopOnliveAsyncTask();
		}
		isPlayer = false;
		doStop(reset);
		playHolder.mbPrepareingVideo = false;
	}

	/** 手动选源 */
	final void playOnliveSource(int position, boolean isNextSource) {
		dismissWindow(false, true);
		myPause(false, false);
		loadOnliveUrl(position, isNextSource);
	}

	// 软硬解切换
	final void applyPlayerMode(boolean mediaView, boolean videoView) {
		doStop(true);
		isMediaView = mediaView;
		isVideoView = videoView;
		play();
		showOnliveLoadding(true, views);
	}

	// 当前源播放失败：记下地址，换下一个源；最后一个源也失败时提示无法播放
	@Override
	public void loadOnlive(boolean showOnliveList) {
		super.loadOnlive(showOnliveList);
		isPlayer = false;
		if (playHolder.m_uri != null) {
			failedUrls.add(playHolder.m_uri.toString());
		}
		if (currentChannel == null) {
			return;
		}
		if (sourceIndex + 1 >= sourceList.size()) {
			loadErrorFlag = true;
			mHandler.sendEmptyMessage(50002);
		} else {
			mHandler.postDelayed(new OnliveNextChannelTask(this), 1000);
		}
	}

	@Override
	public void playerError(boolean isPlayerError) {
		if (!isPlayerError) {
			doStop(false);
			loadOnlive(true);
		}
	}

	// 按键：下键/上键按下时移到下一/上一频道并显示频道名，抬起时播放
	@Override
	public void loadOnliveNext(boolean showOnliveList) {
		moveChannel(1);
	}

	@Override
	public void loadOnlivePre(boolean showOnliveList) {
		moveChannel(-1);
	}

	private void moveChannel(int step) {
		if (channelList == null || channelList.isEmpty()) {
			return;
		}
		channelIndex = (channelIndex + step + channelList.size()) % channelList.size();
		currentChannel = channelList.get(channelIndex);
		views.vp_control_onliveplay_title.setText(currentChannel.zh_name);
		views.vp_control_onliveplay_title.setVisibility(View.VISIBLE);
		mHandler.removeMessages(hideTitleMsg);
		mHandler.postDelayed(new ShowEpgWindowTask(this), 300);
	}

	@Override
	public void playNextOnlive(boolean flag) {
		switchChannel();
	}

	@Override
	public void playPreOnlive(boolean flag) {
		switchChannel();
	}

	private void switchChannel() {
		if (currentChannel == null || currentChannel.channelId == null || currentChannel.channelId.equals(playHolder.videoId)) {
			return;
		}
		changeVideoOnliveSourceInfo = false;
		playHolder.onliveSource = null;
		myPause(false, false);
		mHandler.removeMessages(nextSourceMsg);
		loadOnliveUrl(channelIndex);
	}

	// 左右键：选源
	@Override
	public void chooseOnliveSource(boolean isBack) {
		super.chooseOnliveSource(isBack);
		mHandler.removeMessages(chooseSourceMsg);
		mHandler.sendEmptyMessageDelayed(chooseSourceMsg, 200);
	}

	final void showSourceWindow() {
		if (sourceList == null || sourceList.isEmpty() || (sourceWindow != null && sourceWindow.isShowing())) {
			return;
		}
		dismissWindow(false, true);
		View view = LayoutInflater.from(activity).inflate(R.layout.videoplayer_onlive_changesource, null);
		Bundle bundle = new Bundle();
		bundle.putSerializable("m3u8list", sourceList);
		bundle.putSerializable("child_channel", currentChannel);
		bundle.putInt("mposition", sourceIndex);
		sourceWindow = new OnliveSourcePopup(activity, view, bundle, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
				new OnliveSourceListener(this, sourceIndex), new OnliveFocusListener(this));
		sourceWindow.show(activity.findViewById(R.id.video_root_view_new));
		handlerDismissWindow();
	}

	// OK键：节目单；isInfo 为 true 时只显示当前节目信息
	@Override
	public void showEPGWindow(boolean isInfo) {
		super.showEPGWindow(isInfo);
		if (currentChannel == null || activity == null) {
			return;
		}
		if (isInfo) {
			pendingFlag = menuWindow != null && menuWindow.isShowing();
			new AsyncCurrentChannelEpgTask(activity, currentChannel.channelId, Constants.FORMAT_DATE1.format(new Date()),
					new OnliveEpgShowCallback(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
			return;
		}
		if (epgWindow != null && epgWindow.isShowing()) {
			return;
		}
		dismissWindow(true, true);
		View view = LayoutInflater.from(activity).inflate(R.layout.intelligent_epg, null);
		epgWindow = new EpgPopupWindow(activity, view, screenWidth / 2, "mediaplayer", currentChannel, channelList,
				System.currentTimeMillis(), new OnliveChannelLoadCallback(this), new OnliveVideoPlayerListener(this),
				new OnliveFocusListener(this), channelIndex, getGroupIndex());
		epgWindow.show(activity.findViewById(R.id.video_root_view_new), "mediaplayer");
		handlerDismissWindow();
	}

	// 节目单的分组位置：首页记下的 parent_index，分组列表前有热门与收藏两组
	private int getGroupIndex() {
		try {
			int index = Integer.parseInt(ToolUtils.getSharedPreferences(activity, "parent_index")) + 1;
			if (index < ToolUtils.channelClassifyList.size() + 2) {
				return index;
			}
		} catch (Exception e) {
		}
		return 2;
	}

	// 定时刷新当前节目
	final void reloadBackEpg(ChildChannel channel) {
		if (channel != null && activity != null) {
			new AsyncCurrentChannelEpgTask(activity, channel.channelId, Constants.FORMAT_DATE1.format(new Date()),
					new OnliveEpgRefreshCallback(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}
	}

	// 当前节目的相关点播（回看页面的列表）
	final void loadRecommendations(String videoType, String page, String pageSize, String videoId) {
		new GetRecommendItiTask(activity, videoType, page, pageSize, videoId, new OnliveRecommendCallback(this))
				.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	// 菜单键：设置（选源、收藏、比例、解码）
	@Override
	protected void showMenu(PlayHolder holder) {
		super.showMenu(holder);
		if (currentChannel == null) {
			return;
		}
		dismissWindow(true, true);
		Bundle bundle = new Bundle();
		bundle.putBoolean("mOnliveFlag", true);
		bundle.putSerializable("m3u8list", sourceList);
		bundle.putString("channelId", currentChannel.channelId);
		bundle.putInt("mposition", sourceIndex);
		bundle.putInt("scale", holder.mViewState);
		bundle.putString("isVideoMedia", isMediaView ? "硬解" : "软解");
		View view = LayoutInflater.from(activity).inflate(R.layout.videoplaysetwindow, null);
		playSettingWindow = new VideoSettingsPopup(activity, view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, this, bundle,
				new OnliveMediaChangeListener(this), new OnliveFocusListener(this), new OnliveSourceListener(this, sourceIndex));
		playSettingWindow.show();
		handlerDismissWindow();
	}

	final void collectChannels() {
		OnliveDao.getInstance(activity).saveOnliveCollectChannel(currentChannel, ToolUtils.getSharedPreferences(activity, "parent_index"));
		ToastUtil.toastShort(activity, "已收藏 " + currentChannel.zh_name);
	}

	final void cancelCollectChannels() {
		OnliveDao.getInstance(activity).deleteOnlvieCollectChannel(currentChannel.channelId);
		ToastUtil.toastShort(activity, "已取消收藏 " + currentChannel.zh_name);
	}

	// 返回键：回看页面，再按一次退出
	@Override
	public void showBackView() {
		super.showBackView();
		if (currentChannel == null) {
			return;
		}
		if (backWindow != null && backWindow.isShowing()) {
			backFinish();
			return;
		}
		dismissWindow(true, true);
		mHandler.removeMessages(dismissWindowMsg);
		View view = LayoutInflater.from(activity).inflate(R.layout.player_back_popupwindow_view, null);
		String title = channelEntity != null ? channelEntity.title : currentChannel.zh_name;
		backWindow = new PlayerBackPopup(currentChannel, activity, view, "", title, currentChannel.zh_name,
				new OnliveVideoPlayerListener(this), null, new OnliveDismissNullListener(this));
		backWindow.show(channelEntity != null ? VideoTypeCode.getVideoType(channelEntity.classId) : "", activity.findViewById(R.id.video_root_view_new),
				extraText, "online", backPosition, false);
	}

	@Override
	public void backFinish() {
		super.backFinish();
		long now = System.currentTimeMillis();
		if (now - lastBackTime > 2000) {
			ToastUtil.toastShort(activity, "再按一次退出播放");
			lastBackTime = now;
		} else {
			finishSeek();
		}
	}

	// 退出播放器
	final void finishSeek() {
		isPlayer = false;
		dismissWindow(true, true);
		stopLoadApkReolve();
		removePlayer();
		if (activity != null && !isFromLauncher) {
			activity.finish();
		}
	}

	public void dowlondApk() {
		new ApkUpdateThread(activity, false, new OnliveApkUrlCallback(this)).start();
	}

	/**
	 * 关闭弹框。closeAll：连同节目单与回看页面；closeInfo：连同节目信息（超时关闭）。
	 */
	public void dismissWindow(boolean closeAll, boolean closeInfo) {
		if (playSettingWindow != null)
			playSettingWindow.dismiss();
		if (sourceWindow != null)
			sourceWindow.dismiss();
		if (menuWindow != null && (closeAll || closeInfo || !pendingFlag))
			menuWindow.dismiss();
		if (epgWindow != null && (closeAll || closeInfo))
			epgWindow.dismiss();
		if (backWindow != null && closeAll)
			backWindow.dismiss();
	}

	public void handlerDismissWindow() {
		if (mHandler != null) {
			mHandler.removeMessages(dismissWindowMsg);
			mHandler.sendEmptyMessageDelayed(dismissWindowMsg, dismissDelay);
		}
	}

	// 热键提示
	final void initHitRects() {
		if (isFromLauncher || activity == null || ToolUtils.getBSharedPreferences(activity, "PLAY_ONLIVE_HINIT")) {
			return;
		}
		View vp = LayoutInflater.from(activity).inflate(R.layout.videoplaye_onliver_hinit_window, null);
		guideWindow = new GuidePopupWindow(activity, vp, -1, -1);
		guideWindow.setPopuWidowBCE(new OnliveVisibilityListener(this));
		guideWindow.show(activity.findViewById(R.id.video_root_view_new));
		mHandler.removeMessages(guideHintMsg);
		mHandler.sendEmptyMessageDelayed(guideHintMsg, guideDelay);
	}

	// 热键提示关闭，以后不再显示
	final void dismissGuide() {
		mHandler.removeMessages(guideHintMsg);
		GuidePopupWindow window = guideWindow;
		guideWindow = null;
		if (window != null) {
			window.dismiss();
			ToolUtils.setBSharedPreferences(activity, "PLAY_ONLIVE_HINIT", true);
		}
	}

	@Override
	public void myOnResume() {
		super.myOnResume();
		if (isStop && currentChannel != null) {
			isStop = false;
			mHandler.sendEmptyMessage(501);
		}
	}

	@Override
	public void mediaPlayer(Boolean isPlaying) {
		super.mediaPlayer(isPlaying);
		if (isPlaying) {
			mHandler.removeMessages(nextSourceMsg);
			loadErrorFlag = false;
		}
	}

	@Override
	public void mediaPlayerTackLagging() {
		super.mediaPlayerTackLagging();
		if (!isFromLauncher) {
			ToastUtil.toastLong(activity, "播放不流畅,请按菜单键切换解码方式,或左右键切换直播源");
		}
	}

	// 播放出错时提交错误报告
	@Override
	public void submitErrorLog() {
		super.submitErrorLog();
		if (currentChannel == null || activity == null) {
			return;
		}
		SuggestionInfo error = new SuggestionInfo();
		error.setCode(playCode);
		error.setDevice(SystemInfoUtils.getMobileModel());
		error.setLink(String.valueOf(playHolder.m_uri));
		error.setMark("无法播放");
		error.setSource("源" + (sourceIndex + 1));
		error.setTitle(currentChannel.zh_name);
		String userId = ToolUtils.getSharedPreferences(activity, "user.id");
		error.setUserId(!TextUtils.isEmpty(userId) ? userId : SystemInfoUtils.getDeviceId(activity));
		if (isAdded()) {
			error.setVersion("电视版   V" + getResources().getString(R.string.setting_version_string));
		}
		error.setContact("直播：" + currentChannel.channelId);
		error.setContent(String.valueOf(playHolder.m_uri));
		error.setType(currentChannel.zh_name);
		new FeedbackTask(activity, error, Build.MODEL, new OnliveEmptyCallback(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	@Override
	public void onDestroy() {
		dismissWindow(true, true);
		dismissGuide();
		stopLoadApkReolve();
		if (mHandler != null) {
			mHandler.removeMessages(dismissWindowMsg);
			mHandler.removeMessages(nextSourceMsg);
			mHandler.removeMessages(refreshEpgMsg);
			mHandler.removeMessages(60001);
		}
		super.onDestroy();
	}
}
