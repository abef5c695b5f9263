/*
 * Builds one home-screen recommendation page for a single content category, laid out as nine
 * focusable slots driven by the remote's D-pad. onCreate works out the category from the page
 * number and the activity's navigation position, then picks the channel values and the list of
 * large recommended videos. onCreateView wires the slot views, and onActivityCreated schedules
 * data loading. bindHomeVideos and bindBigVideos fill the slots from the shared ToolUtils caches,
 * and onClick reads the same caches with the same index mapping to open a channel or a detail
 * screen. Focus and D-pad events are passed on to the host activity and a direction listener.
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
import com.obvivex.tv.activity.HomeFragmentActivity;
import com.obvivex.tv.activity.TopicDetailsActivity;
import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.callback.KeyDownHandlerListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.CategoryFlags;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.task.HomeVideoTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.ScaleEffectImageView;
import com.obvivex.tv.widget.ScaleEffectRelativeLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 影视剧
 */
public class HomeRecMovieFragment extends BaseFragment implements
		OnClickListener, OnFocusChangeListener, KeyDownHandlerListener {

	/**
	 * Slot indexes shared by every per-slot id array and view array below, so the entry at one
	 * index in each array belongs to the same on-screen tile. The two big slots show the large
	 * recommendations, while the four small slots and the topic slot show the cached home list.
	 */
	private static final int slotAllFilm = 0;
	private static final int slotNetworkPre = 1;
	private static final int slotOther0Small = 2;
	private static final int slotOther1Small = 3;
	private static final int slotOther0Big = 4;
	private static final int slotOther1Big = 5;
	private static final int slotOther2Small = 6;
	private static final int slotOther3Small = 7;
	private static final int slotTopic = 8;

	/**
	 * Length of every per-slot array. Adding a slot means extending all five id arrays and all
	 * five view arrays in the same order.
	 */
	private static final int slotCount = 9;

	/** 大推荐推荐位id */
	private String recChannelValue;

	/**
	 * Large recommendations for this category, taken from ToolUtils.mSpecialImageVideoInfo in
	 * onCreate. It stays null when that cache is absent or has no entry for the flag, and onClick
	 * and bindBigVideos allow for that.
	 */
	private ArrayList<VideoBasePageInfo.VideoBaseInfo> specialVideos;

	private int[] imageIds = { R.id.image_allFilm_sys,
			R.id.image_networkPre_sys, R.id.imageOther0_small,
			R.id.imageOther1_small, R.id.imageOther0_big,
			R.id.imageOther1_big, R.id.imageOther2_small,
			R.id.imageOther3_small, R.id.image_topic };
	/**
	 * Frame views, passed with the shadows to each slot's scale layout in initViews.
	 */
	private int[] frameIds = { R.id.frame_allFilm_sys,
			R.id.frame_networkPre_sys, R.id.frame_other0_small,
			R.id.frame_other1_small, R.id.frame_other0_big,
			R.id.frame_other1_big, R.id.frame_other2_small,
			R.id.frame_other3_small, R.id.frame_topic };
	private int[] shadowIds = { R.id.shadow_allFilm_sys,
			R.id.shadow_networkPre_sys, R.id.shadow_other0_small,
			R.id.shadow_other1_small, R.id.shadow_other0_big,
			R.id.shadow_other1_big, R.id.shadow_other2_small,
			R.id.shadow_other3_small, R.id.shadow_topic };

	/**
	 * Per-category artwork for slots 0 and 1, indexed by categoryIndex, so that index must lie in
	 * 0–7. The two colour arrays below follow the same category order.
	 */
	private int[] firstImageResIds = { R.drawable.quanbudianying,
			R.drawable.quanbudianshiju, R.drawable.quanbuzongyi,
			R.drawable.all_anime, R.drawable.all_documentary,
			R.drawable.all_project, R.drawable.all_children,
			R.drawable.all_elderly };
	private int[] secondImageResIds = { R.drawable.wangluoshoubo,
			R.drawable.tongbuzhuiju, R.drawable.wangpaizongyi,
			R.drawable.xinfanqiangdang, R.drawable.jingpintuijian,
			R.drawable.jiangxiang, R.drawable.katongrenwu,
			R.drawable.jiankangyangsheng };
	private int[] firstBgColorIds = { R.color.bg_color_dianying,
			R.color.bg_color_dianshiju, R.color.bg_color_zongyi,
			R.color.bg_color_dongman, R.color.bg_color_jilupian,
			R.color.bg_color_zhuanti, R.color.bg_color_ertong,
			R.color.bg_color_laonian };
	private int[] secondBgColorIds = { R.color.bg_color_dianying,
			R.color.bg_color_dianshiju, R.color.bg_color_zongyi,
			R.color.bg_color_dongman, R.color.bg_color_jilupian,
			R.color.bg_color_zhuanti, R.color.bg_color_ertong,
			R.color.bg_color_laonian };
	private int[] relativeIds = { R.id.relative_allFilm_big,
			R.id.relative_networkPre_big, R.id.relative_imageOther0_small,
			R.id.relative_imageOther1_small, R.id.relative_imageOther0_big,
			R.id.relative_imageOther1_big, R.id.relative_imageOther2_small,
			R.id.relative_imageOther3_small, R.id.relative_image_topic };
	/**
	 * Title views in slot order. Only slots 2–8 hand theirs to the scale layout.
	 */
	private int[] titleViewIds = { R.id.rec_video_title_allFilm_tv,
			R.id.rec_video_title_newworkPre_tv,
			R.id.rec_video_title_other0_small_tv,
			R.id.rec_video_title_other1_small_tv,
			R.id.rec_video_title_other0_big_tv,
			R.id.rec_video_title_other1_big_tv,
			R.id.rec_video_title_other2_small_tv,
			R.id.rec_video_title_other3_small_tv,
			R.id.rec_video_title_topic_tv };

	/**
	 * Filled by initViews in slot order. The entries stay null until onCreateView runs, which is
	 * why setRecMovieFocusAble checks slot 0.
	 */
	private ScaleEffectImageView[] imageViews = new ScaleEffectImageView[slotCount];
	private FrameLayout[] frameLayouts = new FrameLayout[slotCount];
	private ImageView[] shadowViews = new ImageView[slotCount];
	private ScaleEffectRelativeLayout[] relativeLayouts = new ScaleEffectRelativeLayout[slotCount];
	private CustomTextView[] titleViews = new CustomTextView[slotCount];

	/**
	 * Selects the row of the per-category arrays and the switch branch in onCreate.
	 */
	private int categoryIndex;// 分类下标
	/**
	 * Sent to ChannelActivity as "categoryPosition". It is not the same as categoryIndex: category
	 * 2 maps to 6, and category 4 maps to 13.
	 */
	private int channelPosition;// 频道
	/**
	 * Asked to move focus (code 2) when Up is pressed on a top-edge slot.
	 */
	private DirectionKeyListener focusInterListener;
	HomeFragmentActivity homeActivity;
	int navPosition = 0;
	/**
	 * Key into ToolUtils.mHomeVideoHaspMap and the extra sent to ChannelActivity. It is null if
	 * the special-image cache was absent in onCreate.
	 */
	String columnType;// 频道类型

	ImageLoader imageLoader;

	HomeVideoTask loadTask;

	/**
	 * Gives small vertical shadows to the poster slots, large horizontal shadows to the two big
	 * recommendation slots, and a large vertical shadow to the topic slot. shadowViews must
	 * already be filled by initViews.
	 */
	final void initShadows() {
		shadowViews[slotAllFilm]
				.setImageResource(R.drawable.shadow_vertical_small);
		shadowViews[slotNetworkPre]
				.setImageResource(R.drawable.shadow_vertical_small);

		shadowViews[slotOther0Big]
				.setImageResource(R.drawable.shad_horizontal_big);
		shadowViews[slotOther1Big]
				.setImageResource(R.drawable.shad_horizontal_big);

		shadowViews[slotOther0Small]
				.setImageResource(R.drawable.shadow_vertical_small);
		shadowViews[slotOther1Small]
				.setImageResource(R.drawable.shadow_vertical_small);
		shadowViews[slotOther2Small]
				.setImageResource(R.drawable.shadow_vertical_small);
		shadowViews[slotOther3Small]
				.setImageResource(R.drawable.shadow_vertical_small);

		shadowViews[slotTopic]
				.setImageResource(R.drawable.shadow_vertical_big);
	}

	/**
	 * Entries whose classify equals "TOPIC" open the topic detail screen, and all others open the
	 * video detail screen. Each passes the info under its own extra key, so the receiving
	 * activities depend on those exact strings. A null info does nothing.
	 */
	private void openVideoDetails(VideoBaseInfo info) {
		if (info != null) {
			if ("TOPIC".equals(info.classify)) {
				Intent intent = new Intent(getActivity(),
						TopicDetailsActivity.class);
				intent.putExtra("intent_to_topdetails_baseinfo", info);
				startActivity(intent);

			} else {
				Intent intent = new Intent(getActivity(),
						VideoDetailsActivity.class);
				intent.putExtra("video_base_info", info);
				startActivity(intent);

			}
		}
	}

	/**
	 * Opens the channel list for this category. Only the second slot passes isBigRec as true, so
	 * ChannelActivity receives recChannelValue only from that entry point.
	 */
	private void openChannel(boolean isBigRec) {
		Intent intent = new Intent(getActivity(), ChannelActivity.class);
		intent.putExtra("columnType", columnType);
		intent.putExtra("categoryPosition", channelPosition);
		if (isBigRec) {
			intent.putExtra("recChannelValue", recChannelValue);

		}
		startActivity(intent);
	}

	/**
	 * Fills the four small slots (2, 3, 6, 7) from the first four cached items, and the topic slot
	 * 8 when a fifth item exists, using the same indexes onClick uses. A missing or empty list
	 * leaves the slots unchanged.
	 */
	final void bindHomeVideos() {

		VideoBasePageInfo pageInfo = ToolUtils.mHomeVideoHaspMap
				.get(columnType);
		if (pageInfo != null && pageInfo.videoBaseInfo.size() != 0) {

			List<VideoBaseInfo> mlist = pageInfo.videoBaseInfo;
			// 赋值
			int count = mlist.size();

			// Indices 0–3 are read without checking count, so a non-empty list is expected to hold
			// at least four items.
			VideoBaseInfo me_small0 = mlist.get(0);
			VideoBaseInfo me_small1 = mlist.get(1);
			VideoBaseInfo me0_small = mlist.get(2);
			VideoBaseInfo me1_small = mlist.get(3);

			titleViews[slotOther0Small].setText(me_small0.title);
			titleViews[slotOther1Small].setText(me_small1.title);

			titleViews[6].setText(me0_small.title);
			titleViews[7].setText(me1_small.title);

			// load image
			DisplayImageOptions options = ImageLoaderHelper.configurationOption(
					R.drawable.default_vertical_image,
					R.drawable.default_vertical_image);

			ImageLoaderHelper.loadingImage(imageLoader, me_small0.bpic,
					imageViews[2], options, null, null);
			ImageLoaderHelper.loadingImage(imageLoader, me_small1.bpic,
					imageViews[3], options, null, null);
			ImageLoaderHelper.loadingImage(imageLoader, me0_small.bpic,
					imageViews[6], options, null, null);
			ImageLoaderHelper.loadingImage(imageLoader, me1_small.bpic,
					imageViews[7], options, null, null);

			// slotOther0Big (4) is used here as a count. With count 5, index 4 exists and goes to
			// slot 8, using mpic and the big placeholder rather than the vertical bpic image.
			if (count > slotOther0Big) {

				VideoBaseInfo me_big = mlist.get(4);
				titleViews[8].setText(me_big.title);

				DisplayImageOptions options_big = ImageLoaderHelper.configurationOption(
						R.drawable.default_big_image,
						R.drawable.default_big_image);

				ImageLoaderHelper.loadingImage(imageLoader, me_big.mpic,
						imageViews[8], options_big, null,
						null);
			}

		}

	}

	/**
	 * For each slot, finds the views through the parallel id arrays, registers this fragment for
	 * key, click and focus events, and hands the shadow, frame and title to the scale layout. It
	 * relies on effectHelper, created in onCreate, and on the focus image supplied through
	 * setFocuImage.
	 */
	private void initViews(View view) {
		for (int i = 0, len = imageViews.length; i < len; i++) {
			relativeLayouts[i] = (ScaleEffectRelativeLayout) view
					.findViewById(relativeIds[i]);
			relativeLayouts[i].setOnKeyDownListener(this);
			relativeLayouts[i].setOnClickListener(this);
			relativeLayouts[i].setOnFocusChangeListener(this);

			imageViews[i] = (ScaleEffectImageView) view
					.findViewById(imageIds[i]);

			shadowViews[i] = (ImageView) view.findViewById(shadowIds[i]);
			frameLayouts[i] = (FrameLayout) view.findViewById(frameIds[i]);

			relativeLayouts[i].setShadowAndFrameLayout(shadowViews[i],
					frameLayouts[i]);

			// Each slot gets its own MovieFocusListener tied to this fragment.
			relativeLayouts[i]
					.setOnMyKeyFocusListener(new MovieFocusListener(this));

			titleViews[i] = (CustomTextView) view.findViewById(titleViewIds[i]);

			// Slots 0 and 1 show fixed category artwork with no video title.
			if (i != 0 && i != 1) {
				relativeLayouts[i].setVideoTitleTextView(titleViews[i]);
			}
		}

		// Uses categoryIndex set in onCreate, which the fragment lifecycle runs before
		// onCreateView.
		imageViews[0].setImageResource(firstImageResIds[categoryIndex]);
		imageViews[1].setImageResource(secondImageResIds[categoryIndex]);

		imageViews[0].setBackgroundColor(getActivity().getResources().getColor(
				firstBgColorIds[categoryIndex]));
		imageViews[1].setBackgroundColor(getActivity().getResources().getColor(
				secondBgColorIds[categoryIndex]));

		// The shared focus highlight starts hidden. onFocusChange hides it again whenever a slot
		// loses focus.
		effectHelper.setFocusView(imageView);
		effectHelper.setFocusViewVisible(View.INVISIBLE);
	}

	/**
	 * Binds the first two large recommendations to slots 4 and 5 using imageLink. Exceptions are
	 * caught and printed. With null specialVideos nothing is bound, and with one item only slot 4
	 * is filled before get(1) throws.
	 */
	final void bindBigVideos() {
		DisplayImageOptions options_big = ImageLoaderHelper.configurationOption(
				R.drawable.default_horizontal_image,
				R.drawable.default_horizontal_image);

		try {

			VideoBaseInfo me0_big = specialVideos.get(0);
			titleViews[slotOther0Big].setText(me0_big.title);
			ImageLoaderHelper.loadingImage(imageLoader, me0_big.imageLink,
					imageViews[slotOther0Big], options_big,
					null, null);

			VideoBaseInfo me1_big = specialVideos.get(1);
			titleViews[slotOther1Big].setText(me1_big.title);
			ImageLoaderHelper.loadingImage(imageLoader, me1_big.imageLink,
					imageViews[slotOther1Big], options_big,
					null, null);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Only the page number goes into the arguments, where onCreate reads it. The listener and
	 * focus image are set directly on the new instance.
	 */
	public static Fragment newInstance(int num, DirectionKeyListener focusInter,
			ImageView si) {
		HomeRecMovieFragment f = new HomeRecMovieFragment();
		f.setOnFocusInterListener(focusInter);
		f.setFocuImage(si);
		// Supply index input as an argument.
		Bundle args = new Bundle();
		args.putInt("num", num);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs MovieDataLoader 10 ms later on a Handler bound to the calling thread's Looper, so
		// it starts after this lifecycle callback has returned.
		new Handler().postDelayed(new MovieDataLoader(this), 10);
	}

	@Override
	public void onClick(View view) {
		// Identifies the pressed slot by layout id, using the same map as the binding code. Slot 0
		// opens the channel, and slot 1 opens it with the recommendation id. Slots 2, 3, 6 and 7
		// open cached items 0–3, slot 8 opens item 4, and slots 4 and 5 open the large
		// recommendations.
		VideoBasePageInfo pageInfo = ToolUtils.mHomeVideoHaspMap
				.get(columnType);

		if (view.getId() == relativeIds[0]) {
			openChannel(false);
		} else if (view.getId() == relativeIds[1]) {
			openChannel(true);

		}
		// 第一个中推荐；
		else if (view.getId() == relativeIds[2]) {
			if (pageInfo != null) {
				openVideoDetails(pageInfo.videoBaseInfo.get(0));
			}
		}
		// 第二个中推荐；
		else if (view.getId() == relativeIds[3]) {
			if (pageInfo != null) {
				openVideoDetails(pageInfo.videoBaseInfo.get(1));
			}

		}
		// 第三个中推荐；
		else if (view.getId() == relativeIds[6]) {
			if (pageInfo != null) {
				openVideoDetails(pageInfo.videoBaseInfo.get(2));
			}

		}
		// 第四个中推荐；
		else if (view.getId() == relativeIds[7]) {
			if (pageInfo != null) {
				openVideoDetails(pageInfo.videoBaseInfo.get(3));
			}
		} else if (view.getId() == relativeIds[8]) {
			// The size check matches bindHomeVideos, which fills slot 8 only when a fifth item
			// exists.
			if (pageInfo != null && pageInfo.videoBaseInfo.size() > 4) {
				openVideoDetails(pageInfo.videoBaseInfo.get(4));
			}

		}
		// 点击大推荐；
		else if (view.getId() == relativeIds[4]) {
			// Each big slot is guarded by the list size, since bindBigVideos may have left it
			// empty.
			if (specialVideos != null && specialVideos.size() > 0)
				openVideoDetails(specialVideos.get(0));

		} else if (view.getId() == relativeIds[5]) {
			if (specialVideos != null && specialVideos.size() > 1)
				openVideoDetails(specialVideos.get(1));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast requires the host to be a HomeFragmentActivity.
		homeActivity = (HomeFragmentActivity) getActivity();
		int position = 0;

		if (getArguments() != null)
			position = getArguments().getInt("num");
		Logger2.d("HomeRecMovieFragment", "onCreate -- index : " + position);
		navPosition = homeActivity.getNavPosition();
		// Page 0 shows the category at navPosition, and the other pages skip that category. With
		// navPosition 3, num 2 gives 1, num 3 gives 2, and num 4 gives 4.
		if (position == 0)
			categoryIndex = navPosition;
		else if (position <= navPosition)
			categoryIndex = position - 1;
		else if (position > navPosition)
			categoryIndex = position;

		// Created here because initViews, which runs later in onCreateView, uses it.
		effectHelper = new FocusAnimator();

		String[] channelValues = getActivity().getResources().getStringArray(
				R.array.home_rec_channel_array);

		// Without cached special images, columnType, specialVideos and recChannelValue stay unset
		// and no analytics event is sent.
		if (ToolUtils.mSpecialImageVideoInfo != null) {
			// 大推荐推荐位ID
			recChannelValue = channelValues[categoryIndex];

			// Each branch sets the ChannelActivity position, the key into the home cache, and the
			// special list for the matching flag, then logs an analytics event. An index outside
			// 0–7 matches no case.
			switch (categoryIndex) {
			case 0:// 全部电影
				channelPosition = 0;
				columnType = "film";

				specialVideos = ToolUtils.mSpecialImageVideoInfo.specialHashMap
						.get(CategoryFlags.MOVIE_FLAG);

				MobclickAgent.onEvent(getActivity(), "New_Recommend_Film");

				break;
			case 1:// 电视剧
				channelPosition = 1;
				columnType = "tv";

				specialVideos = ToolUtils.mSpecialImageVideoInfo.specialHashMap
						.get(CategoryFlags.TV_FLAG);

				MobclickAgent.onEvent(getActivity(), "New_Recommend_TV");

				break;

			case 2: {// 综艺
				channelPosition = 6;
				columnType = "arts";

				specialVideos = ToolUtils.mSpecialImageVideoInfo.specialHashMap
						.get(CategoryFlags.ARTS_FLAG);

				MobclickAgent.onEvent(getActivity(), "New_Recommend_Arts");

			}
				break;
			case 3: {
				channelPosition = 2;
				columnType = "anime";

				specialVideos = ToolUtils.mSpecialImageVideoInfo.specialHashMap
						.get(CategoryFlags.COMIC_FLAG);

				MobclickAgent.onEvent(getActivity(), "New_Recommend_Anime");

			}
				break;
			case 4: {// 记录片
				channelPosition = 13;
				columnType = "documentary";

				specialVideos = ToolUtils.mSpecialImageVideoInfo.specialHashMap
						.get(CategoryFlags.DOCUMENTARY_FLAG);
				MobclickAgent.onEvent(getActivity(), "New_Recommend_Documentary");

			}
				break;
			case 5:
				channelPosition = 3;
				columnType = "topic";

				specialVideos = ToolUtils.mSpecialImageVideoInfo.specialHashMap
						.get(CategoryFlags.TOPIC_FLAG);
				MobclickAgent.onEvent(getActivity(), "New_Recommend_Topic");

				break;

			case 6:

				channelPosition = 5;
				columnType = "childTech";

				specialVideos = ToolUtils.mSpecialImageVideoInfo.specialHashMap
						.get(CategoryFlags.CHILDREN_FLAG);
				MobclickAgent.onEvent(getActivity(), "New_Recommend_Child");

				break;
			case 7:

				channelPosition = 8;
				columnType = "older";

				specialVideos = ToolUtils.mSpecialImageVideoInfo.specialHashMap
						.get(CategoryFlags.OLDER_FLAG);
				MobclickAgent.onEvent(getActivity(), "New_Recommend_Older");

				break;

			}

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_recommend_item_fragment,
				container, false);
		initViews(view);
		return view;
	}

	@Override
	public void onDestroy() {
		// Cancels a task that is still running, with interruption, so it does not outlive the
		// fragment.
		if (loadTask != null && !loadTask.isCancelled()) {
			loadTask.cancel(true);
		}
		super.onDestroy();
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// isNextPage is cleared in onkeyDown when focus leaves the page upward.
		if (hasFocus) {
			applyEffect(homeActivity.isNextPage, view);
		} else {
			effectHelper.setFocusViewVisible(View.INVISIBLE);
		}

	}

	@Override
	public void onkeyDown(View view, int keyCode, KeyEvent event) {
		int id = view.getId();

		// Up on slot 0, 2, 3, 5 or 8 signals the direction listener with code 2 and clears the
		// activity's isNextPage flag.
		if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			if (id == relativeIds[0] || id == relativeIds[2]
					|| id == relativeIds[3] || id == relativeIds[5]
					|| id == relativeIds[8]) {

				if (focusInterListener != null) {
					focusInterListener.onKey(2);
				}
				homeActivity.isNextPage = false;

			}

		} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {

			if (id == relativeIds[1] || id == relativeIds[4]
					|| id == relativeIds[6] || id == relativeIds[7]
					|| id == relativeIds[8]) {

			}

		} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			if (id == relativeIds[0] || id == imageIds[1]) {

			}

		} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			if (id == relativeIds[8]) {

			}
		}
	}

	public void setFocuImage(ImageView si) {
		this.imageView = si;
	}

	public void setOnFocusInterListener(DirectionKeyListener focusInterListener) {
		this.focusInterListener = focusInterListener;

	}

	/**
	 * Focuses slot 0 once the views exist. Called before onCreateView, it does nothing.
	 */
	public void setRecMovieFocusAble() {
		if (relativeLayouts[0] != null)
			relativeLayouts[0].requestFocus();
	}

}
