/*
 * A TV home-page tab that shows six live-channel tiles in a horizontal scroller, three entry
 * tiles, and a small live-preview window. Once the activity exists it schedules delayed work, and
 * channel data comes from the shared ToolUtils.homeOnlineInfo list. When that list is empty it is
 * fetched with HotOnlineTask, and each tile's poster and first EPG entry are then filled in with
 * staggered delays. Clicking a tile resolves its child-channel list, from the
 * ToolUtils.childChannelListMap cache or from the activity, starts the player and stores the last
 * channel in shared preferences. D-pad handling scrolls the view and hands focus to the host
 * through DirectionKeyListener.
 */
package com.obvivex.tv.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.ChannelActivity;
import com.obvivex.tv.activity.ChannelCollectActivity;
import com.obvivex.tv.activity.HomeFragmentActivity;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.callback.KeyDownHandlerListener;
import com.obvivex.tv.common.popup.SmallWindowController;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.ChannelUtils;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.database.ChannelHelper;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.tv.entities.OnlineEpgPageInfo;
import com.obvivex.tv.entities.OnlineEpgPageInfo.OnlineEpgInfo;
import com.obvivex.tv.entities.CategoryFlags;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.OnLineInfo;
import com.obvivex.tv.task.HotOnlineTask;
import com.obvivex.tv.widget.ChannelOnliveVideoLinearLayout;
import com.obvivex.tv.widget.MyHorizontalScrollView;
import com.obvivex.tv.widget.ScaleEffectRelativeLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

public class HomeOnlineFragment extends BaseFragment implements OnClickListener,
		OnFocusChangeListener, KeyDownHandlerListener {

	static final String TAG = HomeOnlineFragment.class.getSimpleName();
	/**
	 * 1000 * 60 * 3 = 180,000 ms, which is three minutes; onResume compares the time since the
	 * last refresh against this.
	 */
	private static final int REFRESH_INTERVAL = 1000 * 60 * 3;

	ImageView smallWindowImage = null;
	HomeFragmentActivity activity = null;

	DirectionKeyListener focusInterListener;

	public SmallWindowController onLiveSmallPlayWindow;

	int fragmentIndex;

	boolean isVisible = true;

	private boolean isFirstResume = true;

	private MyHorizontalScrollView scrollView;
	private HotOnlineTask homeOnlineTask;

	/**
	 * The six tile ids line up by index with shadowIds and frameIds, so index i in channelItems,
	 * itemShadows and onliveFrames is the same tile. The index also becomes the analytics event
	 * suffix and sets the EPG load delay.
	 */
	private int[] itemIds = new int[] { R.id.home_online_item0,
			R.id.home_online_item1, R.id.home_online_item2,
			R.id.home_online_item3, R.id.home_online_item4,
			R.id.home_online_item5

	};

	ChannelOnliveVideoLinearLayout[] channelItems = new ChannelOnliveVideoLinearLayout[itemIds.length];

	private int[] shadowIds = new int[] { R.id.home_online_shadow_item0,
			R.id.home_online_shadow_item1, R.id.home_online_shadow_item2,
			R.id.home_online_shadow_item3, R.id.home_online_shadow_item4,
			R.id.home_online_shadow_item5

	};
	private ImageView[] itemShadows = new ImageView[itemIds.length];

	private int[] frameIds = new int[] { R.id.home_online_frame_item0,
			R.id.home_online_frame_item1, R.id.home_online_frame_item2,
			R.id.home_online_frame_item3, R.id.home_online_frame_item4,
			R.id.home_online_frame_item5

	};
	public FrameLayout[] onliveFrames = new FrameLayout[itemIds.length];

	/**
	 * The three entry tiles are matched by index in onClick: 0 is popular programs, 1 is
	 * often-watched and 2 is collected.
	 */
	private int[] onliveIds = new int[] { R.id.home_onlive0, R.id.home_onlive1,
			R.id.home_onlive2, };

	private ScaleEffectRelativeLayout[] featureLayouts = new ScaleEffectRelativeLayout[onliveIds.length];

	private int[] featureFrameIds = new int[] { R.id.home_online_frame0,
			R.id.home_online_frame1, R.id.home_online_frame2, };

	private FrameLayout[] featureFrames = new FrameLayout[featureFrameIds.length];

	private int[] featureShadowIds = new int[] { R.id.home_online_shadow0,
			R.id.home_online_shadow1, R.id.home_online_shadow2, };

	private ImageView[] featureShadows = new ImageView[featureShadowIds.length];
	/**
	 * Set when the view is created and again on each timed refresh in onResume.
	 */
	private long lastRefreshTime = 0;
	private long resumeTime = 0;

	Handler refreshHandler = new HomeOnlineHandler(this);

	/**
	 * The num argument travels in the arguments bundle and is read back in onCreate as
	 * fragmentIndex, which is passed to every focus handoff. The listener and focus image are set
	 * here, before any view exists, because bindViews uses the focus image.
	 */
	public static Fragment newInstance(int num, DirectionKeyListener focusInter,
			ImageView focuImage) {
		HomeOnlineFragment homeOnlineFragment = new HomeOnlineFragment();
		homeOnlineFragment.setOnFocusInterListener(focusInter);
		homeOnlineFragment.setFocuImage(focuImage);

		// 供bundle传递一些数据
		Bundle bundle = new Bundle();
		bundle.putInt("num", num);
		homeOnlineFragment.setArguments(bundle);

		return homeOnlineFragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		// The two pieces of work run 500 ms and 1000 ms after the activity is created, so the
		// live-window image is handled before the channel loading.
		new Handler().postDelayed(new HomeOnlineLiveImageRunnable(this), 500);

		new Handler().postDelayed(new HomeOnlineChannelLoadRunnable(this), 1000);

	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();

		// Entry 0 opens ChannelActivity with categoryPosition 15. Entries 1 and 2 both open
		// ChannelCollectActivity with intent.param 2 and 1 respectively. Any other view is looked
		// up among the channel tiles.
		if (v == featureLayouts[0]) {
			MobclickAgent.onEvent(getActivity(), "Online_Popular_Program");
			intent.setClass(getActivity(), ChannelActivity.class);
			intent.putExtra("categoryPosition", 15);
			startActivity(intent);
		} else if (v == featureLayouts[1]) {
			MobclickAgent.onEvent(getActivity(), "Online_Often_Look_Program");
			intent.setClass(getActivity(), ChannelCollectActivity.class);
			intent.putExtra("intent.param", 2);
			startActivity(intent);
		} else if (v == featureLayouts[2]) {
			MobclickAgent.onEvent(getActivity(), "Online_Collect_Program");
			intent.setClass(getActivity(), ChannelCollectActivity.class);
			intent.putExtra("intent.param", 1);
			startActivity(intent);
		} else {
			int length = channelItems.length;
			for (int i = 0; i < length; i++) {
				if (v == channelItems[i]) {
					// The event name carries the tile index; for example, the fourth tile sends
					// "Online_Live_3" before its channel is opened.
					MobclickAgent.onEvent(getActivity(), "Online_Live_" + i);
					openChannelAt(i);
					break;
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Falls back to 0 when the fragment was created without arguments.
		fragmentIndex = getArguments() != null ? getArguments().getInt("num")
				: 0;

		// effectHelper must exist before onCreateView, because bindViews hands it the focus image.
		effectHelper = new FocusAnimator();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		activity = (HomeFragmentActivity) getActivity();

		// 绑定布局
		final View v = inflater
				.inflate(R.layout.home_online_fragment, container, false);

		bindViews(v);

		// The small-window controller is built after bindViews and holds the inflated view.
		// onResume, setFocuItem and scroll all dereference it, so they rely on onCreateView having
		// run.
		onLiveSmallPlayWindow = new SmallWindowController(activity, this, v,
				new HomeOnlineKeyListener(this));

		// Baseline for the three-minute check, so the first refresh can happen only 180,000 ms
		// after the view was created.
		lastRefreshTime = System.currentTimeMillis();

		return v;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Clears the auto-start preference and drops any pending refresh message, so no refresh
		// fires after destruction.
		ToolUtils.setSharedPreferences(activity,
				"video.auto_startUp.player", "");

		if (refreshHandler != null) {
			refreshHandler.removeMessages(2);
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		if (hasFocus) {

			// Only the first and last tiles show the hint that a long OK press opens on-demand.
			if (v == channelItems[0] || v == channelItems[channelItems.length - 1]) {
				ToastUtil.toastShort(activity, "长按OK键进入点播");
			}

			// Setting isRight before scroll makes focus on the last tile move the scroller right
			// by one home_scroll_distance.
			if (v == channelItems[channelItems.length - 1]) {
				scrollView.isRight = true;
				scroll(v);
			} else {
				scroll(v);
			}

			showEffectFly(v);

		} else {

			// Losing focus hides the shared focus highlight until another view gains focus and
			// showEffectFly runs.
			effectHelper.setFocusViewVisible(View.INVISIBLE);
		}

	}

	@Override
	public void onResume() {
		super.onResume();

		resumeTime = System.currentTimeMillis();

		Logger2.debug(TAG, "onResume1 !");

		isVisible = true;

		// If the small window flagged that it started the player, focus returns to the first
		// tile's frame and the flag is reset, so this happens once per start.
		if (onLiveSmallPlayWindow.isStartVideoPlayer) {
			Logger2.debug(TAG, "onResume2 !");
			onliveFrames[0].requestFocus();
			onliveFrames[0].requestFocusFromTouch();
			onLiveSmallPlayWindow.isStartVideoPlayer = false;
		}

		// 处理三分钟的数据刷新问题
		if (refreshHandler != null && !isFirstResume
				&& (resumeTime - lastRefreshTime) > REFRESH_INTERVAL) {

			// The first resume only clears isFirstResume. A later resume refreshes when more than
			// 180,000 ms have passed; for example, a resume 200,000 ms after lastRefreshTime sends
			// message 2 and moves the baseline to now.
			lastRefreshTime = resumeTime;

			// Removing the message before sending it keeps at most one refresh queued.
			refreshHandler
					.removeMessages(2);
			refreshHandler.sendEmptyMessage(2);
		} else {
			isFirstResume = false;
		}

		// Re-enables the small-window frame each time the page resumes.
		if (onLiveSmallPlayWindow.smallWindowFrameLayout != null) {
			onLiveSmallPlayWindow.smallWindowFrameLayout.setEnabled(true);
		}

	}

	@Override
	public void onStop() {
		super.onStop();

		// Cancels the pending refresh and marks the page hidden, so work that checks isVisible can
		// skip the page while it is stopped.
		refreshHandler.removeMessages(2);

		isVisible = false;

		ToolUtils.setSharedPreferences(activity,
				"video.auto_startUp.player", "");
	}

	@Override
	public void onkeyDown(View v, int keyCode, KeyEvent event) {

		// Only channel tiles and the small window take part in edge scrolling, based on the view's
		// on-screen x position.
		if (v instanceof ChannelOnliveVideoLinearLayout
				|| v == onLiveSmallPlayWindow.smallWindowFrameLayout) {

			int locations[] = LayoutUtils.getViewLocationXY(v);

			int homeScrollIsLeftDistance = activity
					.getResources()
					.getDimensionPixelSize(
							R.dimen.home_scroll_is_left_distance);

			int homeScrollIsRightDistance = activity
					.getResources()
					.getDimensionPixelSize(
							R.dimen.home_scroll_is_right_distance);

			// At or beyond the right threshold, DPAD_RIGHT stops the scroller's own key handling
			// and sets isRight, so the next focus change scrolls by a fixed step. The left edge
			// works the same way with isLeft.
			if (locations[0] >= homeScrollIsRightDistance
					&& keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
				scrollView.setKeyDownAble(false);
				scrollView.isRight = true;
			} else if (locations[0] < homeScrollIsLeftDistance
					&& keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
				scrollView.setKeyDownAble(false);
				scrollView.isLeft = true;
			}
		}

		// Without a host listener, focus is never handed out of this page.
		if (focusInterListener == null) {
			return;
		}
		// UP from any tile hands off with position 2, LEFT from the first entry tile with 0, and
		// RIGHT from the last tile with 1; all three use fragmentIndex.
		if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {

			for (int i = 0; i < itemIds.length; i++) {

				if (v == channelItems[i]) {
					focusInterListener.onKeyForPosition(
							2, fragmentIndex);
					break;
				}

			}

		} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
				&& v == featureLayouts[0]) {

			focusInterListener.onKeyForPosition(0,
					fragmentIndex);

		} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
				&& v == channelItems[channelItems.length - 1]) {

			focusInterListener.onKeyForPosition(1,
					fragmentIndex);

		}
	}

	/**
	 * Scrolls one home_scroll_distance step in the direction flagged by onkeyDown or onFocusChange
	 * and then clears that flag. Focus on the small window always scrolls left.
	 */
	public void scroll(View v) {

		final int homeScrollDistance = activity.getResources()
				.getDimensionPixelSize(R.dimen.home_scroll_distance);

		// 左移
		if (scrollView.isLeft || v == onLiveSmallPlayWindow.smallWindowFrameLayout) {

			// Left scrolling stops at 0. With a step of 400, a scrollX of 900 goes to 500, while a
			// scrollX of 150 goes to 0.
			if (scrollView.getScrollX() > homeScrollDistance) {
				scrollView
						.smoothScrollTo(scrollView.getScrollX()
								- homeScrollDistance, 0);
			} else {
				scrollView.smoothScrollTo(0, 0);
			}

			scrollView.isLeft = false;
		}

		// 右移
		if (scrollView.isRight) {

			scrollView.smoothScrollTo(scrollView.getScrollX()
					+ homeScrollDistance, 0);
			scrollView.isRight = false;
		}

	}

	/**
	 * Reloads the small window's live thumbnail from the first live item, only while the page is
	 * shown; a missing live list leaves the image as it is.
	 */
	void loadLiveSmallWindowImage(boolean visible) {
		if (!visible || smallWindowImage == null)
			return;
		try {
			VideoBasePageInfo.VideoBaseInfo baseInfo = ((ArrayList<VideoBasePageInfo.VideoBaseInfo>)
					ToolUtils.mSpecialImageVideoInfo.specialHashMap.get(CategoryFlags.LIVE_FLAG)).get(0);
			ImageLoaderHelper.loadingImage(ImageLoaderHelper.newInstance(), baseInfo.imageLink, smallWindowImage,
					ImageLoaderHelper.configurationOption(R.drawable.small_wind_bg, R.drawable.small_wind_bg), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills at most six tiles from the shared list; a larger size is clamped to
	 * channelItems.length.
	 */
	void loadImages(int size) {

		ImageLoader imageLoader = ImageLoaderHelper.newInstance();
		DisplayImageOptions options = ImageLoaderHelper
				.configurationOption(R.drawable.default_vertical_image,
						R.drawable.default_vertical_image);

		if (size > channelItems.length) {
			size = channelItems.length;
		}

		VideoBasePageInfo.OnLineInfo info = null;

		for (int i = 0; i < size; i++) {

			info = ToolUtils.homeOnlineInfo.get(i);

			Logger2.debug(TAG, i + " loadingImages -title : " + info.title);

			/**加载图片**/
			ImageLoaderHelper.loadingImage(imageLoader, info.bpic,
					channelItems[i].iv_channel_video_poster, options, null, null);

			/**加载节目数据**/
			try {
				OnlineEpgPageInfo epgPageInfo = info.epgPageInfo;

				Logger2.debug(TAG, i + " loadingImages --> OnlineEpgPageInfo"
						+ " Size : " + epgPageInfo.onlineEpgInfo.size());

				loadEpgItem(info, epgPageInfo.onlineEpgInfo.get(0), i);

			} catch (Exception e2) {

				e2.printStackTrace();
			}

		}
	}

	/** 加载EPG节目信息 **/
	private void loadEpgItem(OnLineInfo info, OnlineEpgInfo onlineEpgInfo,
			int index) {

		// Each tile's EPG update is posted index * 200 ms later: tile 0 right away and tile 5
		// after 1000 ms, which spreads the UI work out.
		new Handler().postDelayed(new ChannelUiUpdater(this, info,
				onlineEpgInfo, index), index * 200);
	}

	public void setFocuImage(ImageView imageView) {
		// Stores the focus highlight image that bindViews gives to effectHelper, so it must be set
		// before the view is created.
		this.imageView = imageView;
	}

	public void setFocuItem(int position) {

		// Does nothing until the small-window view exists. Position 0 focuses it directly,
		// position 1 posts a runnable 50 ms later, and any other position is ignored.
		if (onLiveSmallPlayWindow.smallWindowFrameLayout == null)
			return;

		switch (position) {
		case 0:
			onLiveSmallPlayWindow.smallWindowFrameLayout.requestFocus();
			break;

		case 1:/** 直播特殊处理 **/
			new Handler().postDelayed(new HomeOnlineFocusRunnable(this), 50);
			break;
		}

	}

	public void setOnFocusInterListener(DirectionKeyListener focusInterListener) {
		this.focusInterListener = focusInterListener;
	}

	/**
	 * 获取在线数据
	 */
	private void fetchHomeData(final boolean startPlay) {

		// The callback carries startPlay, which loadOnlineData always passes as true when the
		// shared list is empty.
		homeOnlineTask = new HotOnlineTask(getActivity(),
				"1", "16",
				new OnlineDataRefreshCallback(this, startPlay));

		homeOnlineTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	final void loadOnlineData() {

		// Uses the cached shared list when it has entries; otherwise it starts a network fetch.
		int size = ToolUtils.homeOnlineInfo.size();

		Logger2.debug(TAG, "getOnlineData : " + size);

		if (size > 0) {
			// 加载图片
			loadImages(size);

		} else {
			fetchHomeData(true);
		}

	}

	/** 加载View **/
	private void bindViews(final View v) {

		// Views are looked up by the parallel id arrays. Each channel tile gets this fragment as
		// its key, focus and click listener, and gets a long-click listener bound to its own index
		// i.
		scrollView = (MyHorizontalScrollView) v
				.findViewById(R.id.home_online_scrollview);

		/** 绑定频道itemViews **/
		for (int i = 0, length = channelItems.length; i < length; i++) {

			channelItems[i] = (ChannelOnliveVideoLinearLayout) v
					.findViewById(itemIds[i]);
			itemShadows[i] = (ImageView) v.findViewById(shadowIds[i]);
			onliveFrames[i] = (FrameLayout) v.findViewById(frameIds[i]);

			channelItems[i].setOnKeyDownListener(this);
			channelItems[i].setOnFocusChangeListener(this);
			channelItems[i].setOnClickListener(this);
			channelItems[i].setShadowAndFrameLayout(itemShadows[i],
					onliveFrames[i]);

			channelItems[i]
					.setOnMyKeyFocusListener(new HomeOnlineFocusListener(this));
			channelItems[i]
					.setOnLongClickListener(new HomeOnlineLongClickListener(
							this, i));

		}

		/** 绑定入口itemViews **/
		for (int i = 0, length = featureLayouts.length; i < length; i++) {

			// Entry tiles use a separate focus listener but share the same key and click handling
			// as the channel tiles.
			featureLayouts[i] = (ScaleEffectRelativeLayout) v
					.findViewById(onliveIds[i]);
			featureFrames[i] = (FrameLayout) v
					.findViewById(featureFrameIds[i]);
			featureShadows[i] = (ImageView) v
					.findViewById(featureShadowIds[i]);

			featureLayouts[i].setOnKeyDownListener(this);
			featureLayouts[i].setOnClickListener(this);
			featureLayouts[i]
					.setOnFocusChangeListener(new HomeOnlineFocusListener2(this));

			featureLayouts[i].setShadowAndFrameLayout(featureShadows[i],
					featureFrames[i]);
		}

		smallWindowImage = (ImageView) v
				.findViewById(R.id.home_online_small_window_image);

		// Hands the focus image stored by setFocuImage to the animator and starts it hidden.
		effectHelper.setFocusView(imageView);

		effectHelper.setFocusViewVisible(View.INVISIBLE);
	}

	private void openChannelAt(int index) {

		// getOnlineInfo returns null for an index beyond the list, and that case falls through to
		// the no-live-data toast.
		final VideoBasePageInfo.OnLineInfo info = getOnlineInfo(index);

		if (ToolUtils.homeOnlineInfo.size() > 0 && info != null) {

			String channelType = ChannelUtils.getChannelTypeString(info.channelType);

			final String parentIndex = ChannelUtils.getParentChannelPosition(channelType);
			// Stores the parent category index on the small window. playChannel later saves it as
			// index + 1.
			onLiveSmallPlayWindow.currentParenIndex = Integer.parseInt(parentIndex);

			final Map<String, ArrayList<ChannelClassifyEpgInfo.ChildChannel>> map = ToolUtils.childChannelListMap;

			// With a cached list, the child channel is picked from it and played at once.
			// Otherwise the loading dialog is shown and the activity fetches the list, continuing
			// through ChildListCallback with the same info.
			if (map.containsKey(channelType)) {

				ArrayList<ChildChannel> list = map.get(channelType);

				ChildChannel childChannel = onLiveSmallPlayWindow.getChildChannel(info.epgPageInfo, list);

				playChannel(childChannel, list);

			} else {

				if (activity != null && activity.loadingDialog != null) {
					activity.loadingDialog.show();
				}

				activity.getChannelListByType(channelType,
						new ChildListCallback(this, info));
			}
		} else {
			ToastUtil.toastShort(activity, "暂无直播数据");
		}

	}

	/** 播放video **/
	void playChannel(ChannelClassifyEpgInfo.ChildChannel channel,
			ArrayList<ChannelClassifyEpgInfo.ChildChannel> list) {

		// Either a null channel or a null list ends with the no-live-data toast and no playback.
		if (channel == null || list == null) {
			ToastUtil.toastShort(activity, "暂无直播数据");
			return;
		}

		// 查找频道在列表中的位置
		int last = 0;
		// Finds the channel's position by channelId and defaults to 0 when no match is found; if
		// the third entry matches, playback starts at index 2.
		for (int i = 0, length = list.size(); i < length; i++) {
			if (channel.channelId != null && list.get(i) != null
					&& channel.channelId.equals(list.get(i).channelId)) {
				last = i;
				break;
			}
		}

		/** 播放 **/
		PlayerHelper.startOnLiveVideoPlayer(getActivity(), channel, true,
				false, list, last);

		/** 更新频道排序 **/
		ChannelHelper.UpdateSort(getActivity(), channel, String.valueOf(onLiveSmallPlayWindow.currentParenIndex + 1));

		// Playback and the sort update have already run at this point, but with no stream URL the
		// last-channel preferences are left unchanged.
		if (channel.m3u8List.isEmpty())
			return;

		// The parent index is stored one-based; for example, currentParenIndex 0 is saved as "1".
		ToolUtils.setSharedPreferences(getActivity(),
				"parent_index",
				String.valueOf(onLiveSmallPlayWindow.currentParenIndex + 1));
		// Saved in the format id|name|first stream URL|one-based parent index.
		ToolUtils.setSharedPreferences(getActivity(),
				"last_channel",
				channel.channelId + "|" + channel.zh_name + "|"
						+ channel.m3u8List.get(0) + "|"
						+ (onLiveSmallPlayWindow.currentParenIndex + 1));
	}

	private OnLineInfo getOnlineInfo(int index) {

		// Indexes beyond the shared list return null rather than throwing. Any exception from get
		// is printed and also returns null.
		if (index >= ToolUtils.homeOnlineInfo.size()) {
			return null;
		} else {
			try {
				return ToolUtils.homeOnlineInfo.get(index);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

	}

	public void setSmallWindowFocusAble() {
		// Requires the small-window frame to exist, which is true only after onCreateView.
		onLiveSmallPlayWindow.smallWindowFrameLayout.requestFocus();
	}
}
