/*
 * Full-screen popup over the video player with exit and next buttons, an advert tile, a top row of
 * live channels and a bottom row of replay or recommended videos. show() wires the views inside
 * the anchor view, records the play type and ids, then posts message 0 and ADVERT_WHAT to a
 * PopupHandler that drives all loading. List loads try the ToolUtils caches first, then network
 * tasks whose callbacks in this package write back into the package-private fields. Empty results
 * fall back to watch history or a hot list, and chosen adverts are drawn into the logo image and
 * broadcast with action "dst_advert".
 */
package com.obvivex.tv.common.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.FocusChangeListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.SystemInfoUtils;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.AdvertOnliveInfo;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo;
import com.obvivex.tv.entities.ChannelEpgItem;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.task.AdvertOnliveTask;
import com.obvivex.tv.task.AdvertOnliveTask2;
import com.obvivex.tv.task.AsyncCurrentChannelEpgTask;
import com.obvivex.tv.task.GetRecommendItiTask;
import com.obvivex.tv.task.HotOnlineTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.HorizontalPlayerBackListView;
import com.obvivex.tv.widget.OnKeyDownButton;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class PlayerBackPopup extends PopupWindow implements View.OnClickListener, View.OnFocusChangeListener, FocusChangeListener {

	// ======各种控件
	private ImageView focusImage = null;
	private ProgressBar progressBar = null;

	private RelativeLayout mediaBackImageRel;
	/**
	 * Holds the bottom row; made visible before each bottom load and set to GONE by
	 * BackListCallback when no videos came back.
	 */
	RelativeLayout bottomImageRel;
	HorizontalPlayerBackListView horizontalList = null;
	HorizontalPlayerBackListView bottomHorizontalList = null;

	OnKeyDownButton exitButton = null;
	OnKeyDownButton nextButton = null;

	/**
	 * promptText and promptText2 are hidden by BackListCallback when the bottom row has nothing to
	 * show.
	 */
	CustomTextView promptText = null;
	private CustomTextView promptText1;
	CustomTextView promptText2;

	// ========数据模型声明
	private ArrayList<VideoBasePageInfo.OnLineInfo> onlineList;
	/**
	 * Filled from watch history in PopupHandler or by BackListCallback, and drawn by
	 * showVideoList.
	 */
	ArrayList<VideoBasePageInfo.VideoBaseInfo> videoList;// 待放入横向列表里的数据

	ChannelClassifyEpgInfo.ChildChannel channel;
	private com.obvivex.tv.callback.ShowDismissListener showDismissListener;
	/**
	 * May be null: the exit and next clicks then do nothing, and PlayNextCallback starts a new
	 * live player instead.
	 */
	com.obvivex.tv.callback.PlayerControlListener playerControl;

	String programId;
	/**
	 * Compared against "demand" and "online"; it is set only in show(), so handler messages and
	 * changeFocus depend on show() having run.
	 */
	String playType;
	String videoId;
	String showTitle;
	String showSubTitle;
	private String layoutType;
	/**
	 * When true, showOnlineAdvert picks the first push advert and ADVERT_WHAT skips the cached
	 * advert in favour of a fresh channel request.
	 */
	boolean advertLoaded;

	ArrayList<VideoBasePageInfo.VideoBaseInfo> pendingVideos = new ArrayList<VideoBasePageInfo.VideoBaseInfo>();
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	private DisplayImageOptions displayOption;
	private String cachedKey;
	private ImageView logoImage;
	private RelativeLayout advertLayout;

	public static final int WATCH_FOCUS = 10011;
	static final int ADVERT_WHAT = 10021;
	/**
	 * Built with the no-argument Handler constructor, so messages run on the Looper of the thread
	 * that constructs the popup.
	 */
	Handler handler = new PopupHandler(this);

	private View anchorView = null;
	private View anchorView2 = null;
	Activity activity;

	private boolean hasShownHint = false;
	ChannelEpgItem currentShow = null;
	/**
	 * Position in the push-advert list, seeded by show() and advanced by showOnlineAdvert.
	 */
	private int advertIndex = 0;
	/**
	 * Read from the bundle's "isEnd" flag; true hides the next button.
	 */
	private Boolean isEnd = false;

	/**
	 * Leaves activity, anchor view and image loader unset, though show() and the loaders use them;
	 * only the other constructor prepares them.
	 */
	public PlayerBackPopup(Context context) {
		super(context);
	}

	public PlayerBackPopup(ChannelClassifyEpgInfo.ChildChannel channel, Activity activity, View anchorView, String layoutType, String showTitle, String showSubTitle,
			com.obvivex.tv.callback.PlayerControlListener playerControl, Bundle bundle, com.obvivex.tv.callback.ShowDismissListener showDismissListener) {
		// The anchor view is passed as the popup's content view, sized to fill its parent, and
		// initViews later looks up every control inside it.
		super(anchorView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		this.channel = channel;
		this.anchorView = anchorView;
		this.activity = activity;
		this.layoutType = layoutType;
		this.showTitle = showTitle;
		this.showSubTitle = showSubTitle;
		this.playerControl = playerControl;
		this.showDismissListener = showDismissListener;
		// Without a bundle isEnd stays false, so series layouts show the next button.
		if (bundle != null) {
			isEnd = bundle.getBoolean("isEnd");
		}

		// 广告加载操作准备
		imageLoader = ImageLoaderHelper.newInstance();
		displayOption = ImageLoaderHelper.configurationOption(R.drawable.default_advert_logo, R.drawable.default_advert_logo);
		Logger2.i("==isEnd" + isEnd);

	}

	@Override
	public void dismiss() {
		super.dismiss();
		if (showDismissListener != null) {
			showDismissListener.showOrDismiss(false);
		}
	}

	// 回调换焦
	@Override
	public void changeFocus(boolean isFocus) {
		// Requires playType from show(). For live playback the long-press hint is toasted the
		// first time a row reports focus.
		if (playType.equals("online") && !hasShownHint) {
			ToastUtil.toastLong(activity, "长按OK键进入点播页面");
			hasShownHint = true;
		}
	}

	// 回调换焦
	@Override
	public void changeFocusMenu(boolean isFocus) {
		// Pulls focus to the first live channel when the top row is showing and has items;
		// otherwise focus is left where it is.
		if (horizontalList.isShown() && horizontalList.getChildCount() > 0) {
			horizontalList.getChildAt(0).requestFocus();
		}
	}

	private void initViews(View parent, String layoutType) {
		int height = LayoutUtils.getGridViewItemHeight(activity);
		mediaBackImageRel = (RelativeLayout) parent.findViewById(R.id.mediaplayer_back_image_rel);
		bottomImageRel = (RelativeLayout) parent.findViewById(R.id.mediaplayer_back_image_rel_bottom);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height);
		mediaBackImageRel.setLayoutParams(params);
		bottomImageRel.setLayoutParams(params);

		horizontalList = (HorizontalPlayerBackListView) parent.findViewById(R.id.mediaplayer_back_popupwindow_horizontal_lv);
		bottomHorizontalList = (HorizontalPlayerBackListView) parent.findViewById(R.id.mediaplayer_back_popupwindow_horizontal_lv_bottom);
		horizontalList.setOnLiveFocusListener(this);
		bottomHorizontalList.setOnLiveFocusListener(this);
		exitButton = (OnKeyDownButton) parent.findViewById(R.id.mediaplayer_back_popupwindow_exit);
		nextButton = (OnKeyDownButton) parent.findViewById(R.id.mediaplayer_back_popupwindow_next);
		logoImage = (ImageView) parent.findViewById(R.id.player_back_popwindow_logo);
		advertLayout = (RelativeLayout) parent.findViewById(R.id.player_back_window_advert_layout);
		advertLayout.setOnClickListener(this);
		advertLayout.setOnKeyListener(new DemandKeyListener(this));

		exitButton.setOnKeyListener(new ExitKeyListener(this));

		nextButton.setOnKeyListener(new NextKeyListener(this));

		progressBar = (ProgressBar) parent.findViewById(R.id.mediaplayer_back_popupwindow_pb);
		progressBar.setVisibility(View.GONE);
		focusImage = (ImageView) parent.findViewById(R.id.mediaplayer_back_popupwindow_focsu_image);

		promptText = (CustomTextView) parent.findViewById(R.id.mediaplayer_back_popupwindow_prompt_text);
		promptText1 = (CustomTextView) parent.findViewById(R.id.player_back_popwindow_prompt1);
		promptText2 = (CustomTextView) parent.findViewById(R.id.player_back_popwindow_prompt2);

		horizontalList.setFocusImageView(focusImage, null);
		bottomHorizontalList.setFocusImageView(focusImage, null);
		exitButton.setOnClickListener(this);
		exitButton.setOnFocusChangeListener(this);
		nextButton.setOnClickListener(this);
		nextButton.setOnFocusChangeListener(this);

		exitButton.setFocusable(true);
		exitButton.setFocusableInTouchMode(true);
		// Any layout type other than empty or "film", null included, counts as a series: next
		// shows unless isEnd, labelled "下一期" for arts or documentary and "下一集" otherwise. E.g.
		// "arts" with isEnd false gives a visible 下一期 button, and "film" hides it.
		if (!"".equals(layoutType) && !"film".equals(layoutType)) {
			exitButton.requestFocus();
			exitButton.requestFocusFromTouch();
			if (isEnd) {
				nextButton.setVisibility(View.GONE);
			} else {
				nextButton.setVisibility(View.VISIBLE);
				if ("arts".equals(layoutType) || "documentary".equals(layoutType)) {
					nextButton.setText("下一期");
				} else {
					nextButton.setText("下一集");
				}
			}
		} else {
			nextButton.setVisibility(View.GONE);
			exitButton.requestFocus();
			exitButton.requestFocusFromTouch();
		}
	}

	public void show(String programId, View anchorView2, String videoId, String playType, int advertIndex, boolean advertLoaded) {
		this.setFocusable(true);
		initViews(anchorView, layoutType);
		this.playType = playType;
		this.programId = programId;
		this.videoId = videoId;
		this.anchorView2 = anchorView2;
		this.advertLoaded = advertLoaded;
		this.advertIndex = advertIndex;
		this.setBackgroundDrawable(new PaintDrawable(activity.getResources().getColor(R.color.transparent)));
		this.setAnimationStyle(R.style.backPopupwindowAnimBottom);
		this.showAtLocation(anchorView2, Gravity.BOTTOM, 0, 0);
		// Pending messages are cleared first so a repeated show() does not queue duplicate loads;
		// lists load 100 ms after showing, the advert at once.
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, 100);
		handler.removeMessages(ADVERT_WHAT);
		handler.sendEmptyMessage(ADVERT_WHAT);
		if (showDismissListener != null) {
			showDismissListener.showOrDismiss(true);
		}

	}

	// 显示点播时移列表
	final void showVideoList() {
		bottomImageRel.setVisibility(View.VISIBLE);
		bottomHorizontalList.setProgressBar(progressBar);
		bottomHorizontalList.setItemList(videoList, playType, true);
	}

	// 载入点播的时移列表
	final void loadBackList(String programId, String page, String pageSize, String videoId) {
		// The page arguments only reach the network request; a non-empty "player_back_drama" cache
		// entry, also written by BackListCallback, is shown instead and ends the call.
		bottomImageRel.setVisibility(View.VISIBLE);

		// 从缓存加载
		if (ToolUtils.playerBackCacheMap.containsKey("player_back_drama") && !ToolUtils.playerBackCacheMap.isEmpty()) {
			ArrayList<VideoBasePageInfo.VideoBaseInfo> backList = ToolUtils.playerBackCacheMap.get("player_back_drama");
			if (backList != null && backList.size() > 0) {
				bottomHorizontalList.setItemList(backList, playType);
				bottomImageRel.setVisibility(View.VISIBLE);
				bottomHorizontalList.setVisibility(View.VISIBLE);
				bottomHorizontalList.setFocusable(true);
				bottomHorizontalList.setFocusableInTouchMode(true);
				Logger2.d("PLAYERBACKWINDOW", "load reccomend data from cache");
				return;
			}
		}
		// 从网络加载
		requestBackList(playType, programId, page, pageSize, videoId);
	}

	// 获得回看列表
	final void requestBackList(String playType, String onDemandClassType, String songType, String pageSize, String videoId) {
		// Results go to RecommendLoadCallback, which receives the play type passed here rather
		// than the field.
		new GetRecommendItiTask(activity, onDemandClassType, songType, pageSize, videoId, new RecommendLoadCallback(this, playType), handler).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	// 在网络获取当前系统时间时执行的回调方法
	private void loadDateThenList(String channelExtra1Id) {
		// The network time goes through DateCallback, which clamps it and then calls loadShowList
		// with the formatted date.
		SystemInfoUtils.getCurDateFromNetwork(new DateCallback(this, channelExtra1Id));
	}

	// 初始化直播列表
	final void initLists() {
		exitButton.setNextFocusUpId(1);
		nextButton.setNextFocusUpId(1);
		horizontalList.setOnliveItemList(onlineList, new PlayNextCallback(this));
		anchorView.setFocusableInTouchMode(true);
	}

	// 当前直播的节目单信息
	final void loadShowList(final Context context, String channelId, String dateStr) {
		new AsyncCurrentChannelEpgTask(context, channelId, dateStr, new EpgCallback(this))
				.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	// 直播广告加载显示
	private void showAdvertPopup() {
		// Opens a screen-sized advert popup anchored on the same view as this one, then closes
		// this popup, which also reports the dismissal.
		int width = SystemInfoUtils.getScreenWidth(activity);
		int height = SystemInfoUtils.getScreenHeight(activity);
		View advertView = LayoutInflater.from(activity).inflate(R.layout.player_back_advert_popupwindow, null);
		AdvertPopup advertPopup = new AdvertPopup(advertView, width, height, activity);
		advertPopup.show(anchorView2);
		dismiss();
	}

	// 点播的广告请求
	void loadVideoList(String programId, String subToPic) {
		// Requests the advert for an on-demand programme; the handler passes the URL-encoded title
		// and subtitle, and OnlineAdvertCallback displays the result.
		new AdvertOnliveTask(activity, programId, subToPic, new OnlineAdvertCallback(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	// 初始化直播列表数据
	final void loadHomeOnline() {
		// Uses the shared ToolUtils.homeOnlineInfo list when it has entries; otherwise asks
		// HotOnlineTask for page "1" with 16 channels and hands the result to WindowCloseCallback.
		onlineList = ToolUtils.homeOnlineInfo;
		if (this.onlineList != null && this.onlineList.size() > 0) {
			initLists();
		} else {
			new HotOnlineTask(activity, "1", "16", new WindowCloseCallback(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR); // 16-->显示16个直播节目
		}
	}

	// 载入直播的时移列表
	void loadOnlineList(String channelId) {
		// A non-empty "player_back_online" cache entry is shown directly; only on a miss does
		// channelId start the network date, guide and recommendation chain.
		bottomImageRel.setVisibility(View.VISIBLE);
		if (ToolUtils.playerBackCacheMap.containsKey("player_back_online") && !ToolUtils.playerBackCacheMap.isEmpty()) {
			ArrayList<VideoBasePageInfo.VideoBaseInfo> backList = ToolUtils.playerBackCacheMap.get("player_back_online");
			if (backList != null && backList.size() > 0) {
				bottomHorizontalList.setItemList(backList, playType);
				bottomImageRel.setVisibility(View.VISIBLE);
				bottomHorizontalList.setVisibility(View.VISIBLE);
				bottomHorizontalList.setFocusable(true);
				bottomHorizontalList.setFocusableInTouchMode(true);
				Logger2.d("PLAYERBACKWINDOW", "load reccomend data from cache");
				return;
			}
		}
		loadDateThenList(channelId);
	}

	// 点播广告处理
	void showDemandAdvert(AdvertOnliveInfo advertOnliveInfo) {
		// Draws the demo advert picture into the logo image, then broadcasts the whole advert
		// info.
		if (advertOnliveInfo != null) {
			ImageLoaderHelper.loadingImage(imageLoader, advertOnliveInfo.getAdDemo().getPicUrl(), logoImage, displayOption, null, null);
			sendDemandAdvertRecevier(advertOnliveInfo);
		}
	}

	// 渠道广告
	void loadChannelAdvert(String channelId) {
		// The channel advert reply goes to DemandAdvertCallback, which picks the push-advert or
		// demo display.
		new AdvertOnliveTask2(activity, channelId, new DemandAdvertCallback(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	// 渠道广告处理
	void showOnlineAdvert(AdvertOnliveInfo advertOnliveInfo) {
		// The index advances round the push list before use: with 3 adverts, 0 becomes 1, 1
		// becomes 2 and 2 wraps to 0. When advertLoaded is set it is forced to 0. playerControl
		// must be non-null here, because it is told the chosen index.
		if (advertOnliveInfo != null && advertOnliveInfo.getPushAdList() != null && advertOnliveInfo.getPushAdList().size() > 0) {
			if (advertIndex < advertOnliveInfo.getPushAdList().size() - 1) {
				advertIndex++;
			} else {
				advertIndex = 0;
			}
			if (this.advertLoaded) {
				advertIndex = 0;
				playerControl.getBackNum(0);
			} else {
				playerControl.getBackNum(advertIndex);
			}
			// The picture URL and title are read from ToolUtils.mAdvertOnliveInfo, while the
			// broadcast uses the argument's list, so the index must be in range for both.
			String url = ToolUtils.mAdvertOnliveInfo.getPushAdList().get(advertIndex).getPicUrl();
			Logger2.i("hello", "title=" + ToolUtils.mAdvertOnliveInfo.getPushAdList().get(advertIndex).getAdTitle());
			Logger2.i("hello", "imgUrl=" + url);
			ImageLoaderHelper.loadingImage(imageLoader, url, logoImage, displayOption, null, null);
			sendOnlineAdvertRecevier(advertOnliveInfo.getPushAdList().get(advertIndex));
		}
	}

	@Override
	public void onClick(View v) {
		// The advert tile also logs an analytics event before opening the advert popup; exit and
		// next are forwarded to the player with true.
		switch (v.getId()) {
		case R.id.player_back_window_advert_layout:
			MobclickAgent.onEvent(activity, "Player_Back_Advert");
			showAdvertPopup();
			break;
		case R.id.mediaplayer_back_popupwindow_exit:
			if (playerControl != null) {
				playerControl.exitVideoPlayer(true);
			}
			break;

		case R.id.mediaplayer_back_popupwindow_next:
			if (playerControl != null) {
				playerControl.loadNext(true);
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

	}

	/**
	 * 发送点播广告广播
	 */
	public void sendDemandAdvertRecevier(AdvertOnliveInfo advertOnliveInfo) {
		// Both broadcasts use action "dst_advert"; receivers tell them apart by the extra key,
		// here "advertOnliveInfo" and otherwise "PushAdListEntity".
		Intent intent = new Intent();
		intent.setAction("dst_advert");
		intent.putExtra("advertOnliveInfo", advertOnliveInfo);
		activity.sendBroadcast(intent);
	}

	/**
	 * 发送直播广告广播
	 */
	public void sendOnlineAdvertRecevier(AdvertOnliveInfo.PushAdListEntity pushAdListEntity) {
		Intent intent = new Intent();
		intent.setAction("dst_advert");
		intent.putExtra("PushAdListEntity", pushAdListEntity);
		activity.sendBroadcast(intent);
	}
}
