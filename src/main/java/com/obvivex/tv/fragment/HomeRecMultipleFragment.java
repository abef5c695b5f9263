/*
 * Builds a TV home recommendation page of ten focusable tiles in a horizontal scroll view, fills
 * them from shared caches or background tasks, and routes clicks and D-pad keys. Views are created
 * in onCreateView through initViews, and only afterwards does onActivityCreated run initData,
 * which reads the special-content lists from ToolUtils.mSpecialImageVideoInfo or starts
 * SpecialVideoTask. fillSpecialViews places the news, fresh-index and general items, and
 * loadAllVideos fills the remaining tiles from the "all" entry of ToolUtils.mHomeVideoHaspMap,
 * starting HomeVideoTask when that entry is empty. Up and down keys are handed to the
 * DirectionKeyListener, and onResume posts MSG_REFRESH to refreshHandler once the refresh interval
 * has passed.
 */
package com.obvivex.tv.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.ChannelActivity;
import com.obvivex.tv.activity.HomeFragmentActivity;
import com.obvivex.tv.activity.NewsTopicActivity;
import com.obvivex.tv.activity.OnRecCategoryItemListener;
import com.obvivex.tv.activity.PrereleaseAreaActivity;
import com.obvivex.tv.activity.SettingWeiXinHelperActivity;
import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.callback.KeyDownHandlerListener;
import com.obvivex.tv.common.popup.HomeCategoryPopup;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.entities.CategoryFlags;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.task.HomeVideoTask;
import com.obvivex.tv.task.SpecialVideoTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.MyHorizontalScrollView;
import com.obvivex.tv.widget.ScaleEffectImageView;
import com.obvivex.tv.widget.ScaleEffectRelativeLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment itself is the key, click and focus listener of every tile that initViews registers.
 */
public class HomeRecMultipleFragment extends BaseFragment implements View.OnClickListener,
		View.OnFocusChangeListener, KeyDownHandlerListener {

	/**
	 * The view arrays and the five id arrays below are parallel and indexed by tile number 0 to 9,
	 * so all of them must keep length 10 and the same order, because initViews indexes each of
	 * them with the same i.
	 */
	private ScaleEffectImageView[] bigImages = new ScaleEffectImageView[10];
	ScaleEffectRelativeLayout[] itemLayouts = new ScaleEffectRelativeLayout[10];

	private CustomTextView[] titleViews = new CustomTextView[10];

	private FrameLayout[] frameLayouts = new FrameLayout[10];
	private ImageView[] shadowImages = new ImageView[10];

	/**
	 * In onClick, tile 0 opens the news channel, 1 the history channel, 2 the helper settings, 3
	 * the prerelease area, 4, 7 and 9 open "all" entries, 5 and 8 open homeList items, and 6 opens
	 * the news-sub topic.
	 */
	private int[] imageIds = {
			R.id.imageNews_big, R.id.imageHistory_sys, R.id.imageWechat_sys,
			R.id.image_home_rec_qxzq, R.id.imageOther0_big,
			R.id.imageOther1_big, R.id.imageOther2_big, R.id.imageOther3_big,
			R.id.imageOther4_big, R.id.imageOther5_big };

	private int[] frameIds = { R.id.frame_news_big, R.id.frame_history_sys,
			R.id.frame_wechat_sys, R.id.frame_home_rec_qxzq_layout,
			R.id.frame_other0_big, R.id.frame_other1_big,
			R.id.frame_other2_big, R.id.frame_other3_big,
			R.id.frame_other4_big, R.id.frame_other5_big };

	private int[] shadowIds = { R.id.shadow_news_big, R.id.shadow_sysHistory,
			R.id.shadow_wechat_sys, R.id.shadow_home_rec_qxzq,
			R.id.shadow_other0_big, R.id.shadow_other1_big,
			R.id.shadow_other2_big, R.id.shadow_other3_big,
			R.id.shadow_other4_big, R.id.shadow_other5_big };

	private int[] relativeIds = { R.id.relative_imageNews_big,
			R.id.relative_imageHistory_sys, R.id.relative_imagewechat_sys,
			R.id.relative_home_rec_qxzq, R.id.relative_imageOther0_big,
			R.id.relative_imageOther1_big, R.id.relative_imageOther2_big,
			R.id.relative_imageOther3_big, R.id.relative_imageOther4_big,
			R.id.relative_imageOther5_big };

	private int[] titleIds = { R.id.rec_video_title_imageNews_big,
			R.id.rec_video_title_imageHistory_sys,
			R.id.rec_video_title_imageWechat_sys, R.id.rec_qxzq_title,
			R.id.rec_video_title_imageOther0_big,
			R.id.rec_video_title_imageOther1_big,
			R.id.rec_video_title_imageOther2_big,
			R.id.rec_video_title_imageOther3_big,
			R.id.rec_video_title_imageOther4_big,
			R.id.rec_video_title_imageOther5_big, };

	/**
	 * setFocuItem acts only on 0 and 1, so this default of 2 stores a value but requests no focus.
	 */
	private int focusItem = 2;

	private DirectionKeyListener focusInterListener;
	private int position;
	/**
	 * This loader instance is passed to every ImageLoaderHelper.loadingImage call in the class.
	 */
	private ImageLoader imageLoaderOptions = ImageLoaderHelper.newInstance();
	// Data
	private boolean dataLoaded = false;

	ArrayList<VideoBaseInfo> homeList;
	ArrayList<VideoBaseInfo> newsSubList;
	/**
	 * These hold the homeList items that fillSpecialViews showed on tiles 5 and 8, so onClick can
	 * open the same items later; they stay null until then.
	 */
	private VideoBaseInfo tile5Info;
	private VideoBaseInfo tile8Info;
	private ArrayList<VideoBaseInfo> otherList;
	private int screenWidth, screenHeight;

	private View rootView = null;
	private LayoutInflater inflater = null;
	private MyHorizontalScrollView scrollView = null;
	// Threads
	private SpecialVideoTask specialInfoTask;
	private HomeVideoTask homeVideoListTask;

	// Activities
	HomeFragmentActivity homeActivity;
	/**
	 * This flag is static and shared by all instances, so only the first onResume in the process
	 * skips the refresh check.
	 */
	public static boolean isFirst = true;

	private static final int MAX_ITEMS = 10;
	private static final int INDEX_0 = 0;
	private static final int INDEX_1 = 1;
	private static final int INDEX_2 = 2;
	private static final int INDEX_3 = 3;
	private static final int INDEX_4 = 4;
	private static final int INDEX_5 = 5;
	private static final int INDEX_6 = 6;
	private static final int INDEX_7 = 7;
	private static final int INDEX_8 = 8;
	private static final int INDEX_9 = 9;

	/**
	 * Used as the image for a FRESHINDEX item whose imageLink is null.
	 */
	private static final String FRESH_INDEX_IMAGE_URL = "http://images.example/image/index/android/254x634/fresh_index.jpg";

	/**
	 * Only the position goes into the arguments Bundle under "num", where onCreate reads it back;
	 * the listener and the focus image are set directly on the new instance.
	 */
	public static Fragment newInstance(int position,
			DirectionKeyListener focusInterListener, ImageView focuImage) {
		HomeRecMultipleFragment newFragment = new HomeRecMultipleFragment();
		newFragment.setOnFocusInterListener(focusInterListener);
		newFragment.setFocuImage(focuImage);
		Bundle args = new Bundle();
		args.putInt("num", position);
		newFragment.setArguments(args);
		return newFragment;
	}

	private long lastRefreshTime = 0;
	private long resumeTime = 0;
	/**
	 * 3*60*1000 = 180000 ms, which is three minutes.
	 */
	private static final int REFRESH_INTERVAL_MS = 3*60*1000;
	static final int MSG_REFRESH = 1008;

	/**
	 * onResume sends MSG_REFRESH to this handler, and onStop and onDestroy remove any pending one.
	 */
	Handler refreshHandler = new HomeRecMultipleHandler(this);

	HomeCategoryPopup categoryWindow = null;

	/**
	 * A linear scan that returns the first item whose classify is "NEWSSUB", or null if there is
	 * none; the list must not be null.
	 */
	VideoBaseInfo findNewsSubInfo(ArrayList<VideoBaseInfo> list) {
		for (int i = 0; i < list.size(); i++) {
			VideoBaseInfo info = list.get(i);
			if ("NEWSSUB".equals(info.classify)) {
				return info;
			}
		}
		return null;
	}

	/**
	 * With the cache present, the NEWSSUB item's bePlay picks the mode: for "1", tile 6 shows the
	 * news-sub image and fillHomeVideos skips "all" entry 3; for "0", any other value or no
	 * NEWSSUB item, tile 6 gets "all" entry 3 instead.
	 */
	private void initData() {
		dataLoaded = true;
		setShadowImages();
		if (ToolUtils.mSpecialImageVideoInfo == null) {
			loadSpecialInfo();
		} else {
			homeList = ToolUtils.mSpecialImageVideoInfo.specialHashMap
					.get(CategoryFlags.HOME_FLAG);
			newsSubList = ToolUtils.mSpecialImageVideoInfo.specialHashMap
					.get(CategoryFlags.NEWSSUB_FLAG);
			otherList = ToolUtils.mSpecialImageVideoInfo.specialHashMap
					.get(CategoryFlags.OTHER);
			VideoBaseInfo newsSubInfo = findNewsSubInfo(newsSubList);
			if (newsSubInfo == null) {
				fillSpecialViews(false);
				loadAllVideos(false);
			} else {
				if ("1".equals(newsSubInfo.bePlay)){
					fillSpecialViews(true);
					loadAllVideos(true);
				} else {
					fillSpecialViews(false);
					loadAllVideos(false);
				}
			}
		}
	}

	/**
	 * A null info does nothing, which covers tiles 5 and 8 before fillSpecialViews has stored an
	 * item for them.
	 */
	private void openVideoDetail(VideoBaseInfo info) {
		if (info != null) {
			Intent intent = new Intent(homeActivity, VideoDetailsActivity.class);
			intent.putExtra("video_base_info", info);
			startActivity(intent);
		}
	}

	/**
	 * The flag is not used here; it only travels to fillHomeVideos, either directly when the "all"
	 * cache has entries or through the callback once HomeVideoTask finishes.
	 */
	void loadAllVideos(boolean needLoadData) {
		VideoBasePageInfo homeVideoPageInfo = ToolUtils.mHomeVideoHaspMap
				.get("all");
		if (homeVideoPageInfo == null || homeVideoPageInfo.videoBaseInfo.size() == 0) {
			homeVideoListTask = new HomeVideoTask(getActivity(), "all",
					new MultipleRefreshCallback(this, needLoadData));
			homeVideoListTask
					.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		} else {
			fillHomeVideos(needLoadData);
		}

	}

	/**
	 * Tiles 1 and 2 share the small vertical shadow, and tiles 4 to 9 share the big shadow. The
	 * shadowImages array must already be filled by initViews, which holds because onCreateView
	 * runs before onActivityCreated.
	 */
	private void setShadowImages() {
		shadowImages[INDEX_1].setImageResource(R.drawable.shadow_vertical_small);
		shadowImages[INDEX_2].setImageResource(R.drawable.shadow_vertical_small);
		shadowImages[INDEX_3].setImageResource(R.drawable.home_rec_qxzq_shadow);
		shadowImages[INDEX_0].setImageResource(R.drawable.shad_horizontal_big);
		shadowImages[INDEX_4].setImageResource(R.drawable.home_rec_big_shadow);
		shadowImages[INDEX_5].setImageResource(R.drawable.home_rec_big_shadow);
		shadowImages[INDEX_6].setImageResource(R.drawable.home_rec_big_shadow);
		shadowImages[INDEX_7].setImageResource(R.drawable.home_rec_big_shadow);
		shadowImages[INDEX_8].setImageResource(R.drawable.home_rec_big_shadow);
		shadowImages[INDEX_9].setImageResource(R.drawable.home_rec_big_shadow);
	}

	/**
	 * Each tile's layout is linked to its shadow and frame. Only tiles 1, 2 and 3 stay clickable
	 * here, and the others become clickable when content is filled. Title views are attached to
	 * tiles 4, 5, 7, 8 and 9, and tile 6 gets its title only in fillSpecialViews when not playing.
	 */
	private void initViews(View view) {
		scrollView = (MyHorizontalScrollView) view.findViewById(R.id.home_recommend_scrollview);
		for (int i = 0; i < bigImages.length; i++) {
			itemLayouts[i] = (ScaleEffectRelativeLayout) view.findViewById(relativeIds[i]);
			itemLayouts[i].setOnKeyDownListener(this);
			itemLayouts[i].setOnClickListener(this);
			itemLayouts[i].setOnFocusChangeListener(this);
			itemLayouts[i].setOnMyKeyFocusListener(new MultipleFocusListener(this));
			bigImages[i] = (ScaleEffectImageView) view.findViewById(imageIds[i]);

			frameLayouts[i] = (FrameLayout) view.findViewById(frameIds[i]);
			shadowImages[i] = (ImageView) view.findViewById(shadowIds[i]);

			itemLayouts[i].setShadowAndFrameLayout(shadowImages[i],frameLayouts[i]);
			if (i == INDEX_1) {
				frameLayouts[i].bringToFront();// 将frameLayout显示在顶层
			}
			if (i != INDEX_1 && i != INDEX_2 && i != INDEX_3) {
				itemLayouts[i].setClickable(false);
			}

			 titleViews[i] = (CustomTextView) view.findViewById(titleIds[i]);
			 if (i != INDEX_1 
					 && i != INDEX_2 
					 && i != INDEX_3
					 && i != INDEX_0
					 && i != INDEX_6) {
				 itemLayouts[i].setVideoTitleTextView(titleViews[i]);
			 }

		}

		// itemLayouts[0] is null until the loop above runs, so any earlier setFocuItem call only
		// stored the value, and the stored value is applied here.
		setFocuItem(focusItem);
		// effectHelper comes from onCreate and uses the image given to setFocuImage as the focus
		// indicator, which stays hidden until a tile receives the effect.
		effectHelper.setFocusView(imageView);
		effectHelper.setFocusViewVisible(View.INVISIBLE);
	}

	/**
	 * "all" entries 0, 1 and 2 go to tiles 4, 7 and 9, and entry 3 goes to tile 6 only when the
	 * flag is false. The size check only rejects an empty list, so the code expects at least three
	 * entries, and four when the flag is false.
	 */
	void fillHomeVideos(boolean isFillOtherVideo) {
		DisplayImageOptions verticalImageOption = ImageLoaderHelper.configurationOption(R.drawable.home_rec_big_vertical_default,
				R.drawable.home_rec_big_vertical_default);
		VideoBasePageInfo homeVideoPageInfo = ToolUtils.mHomeVideoHaspMap.get("all");

		if (homeVideoPageInfo == null || homeVideoPageInfo.videoBaseInfo.size() == 0) {
			return;
		}
		
		VideoBaseInfo info0 = homeVideoPageInfo.videoBaseInfo.get(0);
		titleViews[INDEX_4].setText(info0.title);
		itemLayouts[INDEX_4].setClickable(true);
		ImageLoaderHelper.loadingImage(imageLoaderOptions,info0.mpic, bigImages[INDEX_4],verticalImageOption, null, null);

		VideoBaseInfo info3 = homeVideoPageInfo.videoBaseInfo.get(1);
		titleViews[INDEX_7].setText(info3.title);
		itemLayouts[INDEX_7].setClickable(true);
		ImageLoaderHelper.loadingImage(imageLoaderOptions,info3.mpic, bigImages[INDEX_7],verticalImageOption, null, null);

		VideoBaseInfo info4 = homeVideoPageInfo.videoBaseInfo.get(2);
		titleViews[INDEX_9].setText(info4.title);
		itemLayouts[INDEX_9].setClickable(true);
		ImageLoaderHelper.loadingImage(imageLoaderOptions,info4.mpic, bigImages[INDEX_9],verticalImageOption, null, null);
		if (isFillOtherVideo == false) {
			VideoBaseInfo info5 = homeVideoPageInfo.videoBaseInfo.get(3);
			titleViews[INDEX_6].setText(info5.title);
			itemLayouts[INDEX_6].setClickable(true);
			ImageLoaderHelper.loadingImage(imageLoaderOptions,info5.mpic, bigImages[INDEX_6],verticalImageOption, null, null);
		}
	}

	/**
	 * The task is kept in a field so that onDestroy can cancel it.
	 */
	final void loadSpecialInfo() {
		specialInfoTask = new SpecialVideoTask(getActivity(),new MultipleSpecialCallback(this));
		specialInfoTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	final void fillSpecialViews(boolean isPlay) {
		DisplayImageOptions verticalImageOption = ImageLoaderHelper.configurationOption(R.drawable.home_rec_big_vertical_default,
				R.drawable.home_rec_big_vertical_default);

		DisplayImageOptions horizontalImageOption = ImageLoaderHelper.configurationOption( R.drawable.default_horizontal_image,
				R.drawable.default_horizontal_image);

		DisplayImageOptions qiangxianImageOption = ImageLoaderHelper.configurationOption(R.drawable.home_rec_qiangxianzhuanqu,
				R.drawable.home_rec_qiangxianzhuanqu);

		/**
		 * 抢鲜专区为otherList里的FRESHINDEX数据
		 */
		if (otherList != null) {
			// Only FRESHINDEX items are used, and they load onto tile 3. A bePlay of "0" hides the
			// tile's frame, "1" shows it, and null, empty or any other value leaves the frame as
			// it is. If there are several such items, the last one wins.
			for (int i = 0; i < otherList.size(); i++) {
				VideoBaseInfo info = otherList.get(i);
				if (info != null && info.classify != null) {
					if ("FRESHINDEX".equals(info.classify)) {
						// This writes the fallback URL into the shared cached item itself, so
						// later reads of the cache see it too.
						if (info.imageLink == null) {
							info.imageLink = FRESH_INDEX_IMAGE_URL;
						}
						ImageLoaderHelper.loadingImage(imageLoaderOptions,
								info.imageLink, bigImages[INDEX_3],
								qiangxianImageOption, null, null);
						if (info.bePlay != null && !"".equals(info.bePlay)) {
							if ("0".equals(info.bePlay)) {
								frameLayouts[INDEX_3]
										.setVisibility(View.GONE);
							} else if ("1".equals(info.bePlay)) {
								frameLayouts[INDEX_3]
										.setVisibility(View.VISIBLE);
							}
						}
					}
				}
			}
		}

		// Items whose classify is not CMMR, NEWS, SPORTS or NEWSSUB fill tile 5 first and then
		// keep overwriting tile 8. For example, with [NEWS, A, B, C], NEWS goes to tile 0, A to
		// tile 5, and B then C to tile 8, so C remains there.
		boolean hasRightImageForVideoTitle = true;
		// homeList must not be null here.
		for (int i = 0; i < homeList.size(); i++) {
			VideoBaseInfo info = homeList.get(i);
			// CMMR, SPORTS and NEWSSUB items are not shown here
			if ("CMMR".equals(info.classify)) {
			} else if ("NEWS".equals(info.classify)) {
				itemLayouts[INDEX_0].setClickable(true);
				ImageLoaderHelper.loadingImage(imageLoaderOptions, info.bpic,
						bigImages[INDEX_0], horizontalImageOption, null, null);
			} else if ("SPORTS".equals(info.classify)) {
			} else if ("NEWSSUB".equals(info.classify)){
			
			}else {
				if (hasRightImageForVideoTitle) {
					itemLayouts[INDEX_5].setClickable(true);
					tile5Info = info;
					titleViews[INDEX_5].setText(info.title);
					ImageLoaderHelper.loadingImage(imageLoaderOptions,
							info.mpic, bigImages[INDEX_5], verticalImageOption,
							null, null);
					hasRightImageForVideoTitle = false;
				} else {
					itemLayouts[INDEX_8].setClickable(true);
					tile8Info = info;
					titleViews[INDEX_8].setText(info.title);
					ImageLoaderHelper.loadingImage(imageLoaderOptions,
							info.mpic, bigImages[INDEX_8], verticalImageOption,
							null, null);
				}
			}
		}

		// In play mode, tile 6 becomes clickable and shows the NEWSSUB imageLink. Otherwise only
		// the title view is attached, and fillHomeVideos supplies the picture and title from "all"
		// entry 3.
		for (int i = 0; i < newsSubList.size(); i++) {
			VideoBaseInfo info = newsSubList.get(i);
			if("NEWSSUB".equals(info.classify)){
				if (isPlay) {
					itemLayouts[INDEX_6].setClickable(true);
					ImageLoaderHelper.loadingImage(imageLoaderOptions,
							info.imageLink, bigImages[INDEX_6], verticalImageOption, null, null);
				} else {
					itemLayouts[INDEX_6].setVideoTitleTextView(titleViews[INDEX_6]);
				}
			}
		}

	}
	/**
	 * Returns true only when the popup was showing and was closed by this call.
	 */
	public boolean disMissWindow() {
		if (categoryWindow != null && categoryWindow.isShowing()) {
			categoryWindow.dismiss();
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (!dataLoaded){
			initData();
		}
	}

	@Override
	public void onClick(View v) {
		// Tiles 5 and 8 open the homeList entries that fillSpecialViews showed on them, while tiles
		// 4, 7 and 9 open "all" entries 0, 1 and 2, matching the order fillHomeVideos used for display.
		if (v.getId() == relativeIds[1]) { // 历史
			MobclickAgent.onEvent(getActivity(), "New_Recommend_History");
			Intent intent = new Intent();
			intent.setClass(getActivity(), ChannelActivity.class);
			intent.putExtra("columnType", "history");
			intent.putExtra("categoryPosition", 19);
			startActivity(intent);
		} else if (v.getId() == relativeIds[2]) {
			MobclickAgent.onEvent(getActivity(), "Setting_Weixin_Helper");
			Intent intent = new Intent(getActivity(),SettingWeiXinHelperActivity.class);
			startActivity(intent);
		} else if (v.getId() == relativeIds[3]) { // 抢鲜专区
			Intent intent = new Intent();
			intent.setClass(getActivity(), PrereleaseAreaActivity.class);
			MobclickAgent.onEvent(getActivity(), "Category_Film");
			intent.putExtra("columnType", "film");
			intent.putExtra("recChannelValue", "抢鲜专区");
			startActivity(intent);
		} else if (v.getId() == relativeIds[5]) {
			openVideoDetail(tile5Info);
		} else if (v.getId() == relativeIds[6]) { // 消息追踪
			// Tile 6 maps the NEWSSUB states value "0" to "false" and "1" to "true", and sends ""
			// for anything else. With bePlay "1" it opens the topic by videoId; otherwise it opens
			// "all" entry 3, the same item fillHomeVideos showed on tile 6.
			if (newsSubList != null) {
				String timeLineValue = "";
				VideoBaseInfo newsSubInfo = findNewsSubInfo(newsSubList);
				if (newsSubInfo != null && "0".equals(newsSubInfo.states)) {
					timeLineValue = "false";
				} else if (newsSubInfo != null && "1".equals(newsSubInfo.states)) {
					timeLineValue = "true";
				}
				if (newsSubInfo != null && "1".equals(newsSubInfo.bePlay)) {
					Intent intent = new Intent(getActivity(),NewsTopicActivity.class);
					intent.putExtra("id", newsSubInfo.videoId);
					intent.putExtra("timeLine", timeLineValue);
					startActivity(intent);
				} else {
					VideoBasePageInfo otherVideoPageInfo = ToolUtils.mHomeVideoHaspMap.get("all");
					List<VideoBaseInfo> otherVideoInfoList = otherVideoPageInfo.videoBaseInfo;
					VideoBaseInfo otherVideoInfo = otherVideoInfoList.get(3);
					openVideoDetail(otherVideoInfo);
				}
			}
		} else if (v.getId() == relativeIds[8]) {
			openVideoDetail(tile8Info);
		}

		else if (v.getId() == relativeIds[0]) {
			MobclickAgent.onEvent(getActivity(), "New_Recommend_News");
			Intent intent = new Intent();
			intent.setClass(getActivity(), ChannelActivity.class);
			intent.putExtra("columnType", "news");
			intent.putExtra("categoryPosition", 23);
			startActivity(intent);
		} else if (v.getId() == relativeIds[4]) {
			// Tiles 4, 7 and 9 read the "all" cache at click time, and they are clickable only
			// after fillHomeVideos has found entries for them.
			openVideoDetail(ToolUtils.mHomeVideoHaspMap.get("all").videoBaseInfo.get(0));
		} else if (v.getId() == relativeIds[7]) {
			openVideoDetail(ToolUtils.mHomeVideoHaspMap.get("all").videoBaseInfo.get(1));
		} else if (v.getId() == relativeIds[9]) {
			openVideoDetail(ToolUtils.mHomeVideoHaspMap.get("all").videoBaseInfo.get(2));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments the position defaults to 0. effectHelper must be created here, before
		// initViews uses it in onCreateView.
		position = getArguments() != null ? getArguments().getInt("num") : 0;
		effectHelper = new FocusAnimator();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		homeActivity = (HomeFragmentActivity) getActivity();
		rootView = inflater.inflate(R.layout.home_recommend_fragment, container, false);
		initViews(rootView);
		// Both screen sizes are kept for sizing the category popup.
		screenWidth = PlayerHelper.getScreenWidthAndHeight(homeActivity)[0];
		screenHeight = PlayerHelper.getScreenWidthAndHeight(homeActivity)[1];

		// Starting the clock at view creation means the first refresh waits a full interval.
		lastRefreshTime = System.currentTimeMillis();
		return rootView;
	}

	@Override
	public void onDestroy() {
		// Both tasks are cancelled with interruption allowed and then dropped, and any pending
		// refresh message is removed so the handler cannot fire after destruction.
		if (specialInfoTask != null && !specialInfoTask.isCancelled()) {
			specialInfoTask.cancel(true);
		}
		specialInfoTask = null;

		if (homeVideoListTask != null && !homeVideoListTask.isCancelled()) {
			homeVideoListTask.cancel(true);
		}
		homeVideoListTask = null;

		if (refreshHandler != null) {
			refreshHandler.removeMessages(MSG_REFRESH);
		}

		super.onDestroy();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// When focus arrives on tile 9, isRight is forced so the scroll moves right. Losing focus
		// hides the focus indicator.
		if (hasFocus) {
			if (v == itemLayouts[9]) {
				scrollView.isRight = true;
				scroll(v);
			} else {
				scroll(v);
			}
		} else {
			effectHelper.setFocusViewVisible(View.INVISIBLE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A refresh happens only after the first resume in the process and when more than 180000
		// ms have passed. For example, with the view created at t, a resume at t+200000 refreshes
		// and resets the clock, while a resume at t+100000 does not. Removing the message before
		// sending it keeps at most one queued.
		resumeTime = System.currentTimeMillis();
		if (refreshHandler != null && isFirst == false
				&& resumeTime - lastRefreshTime > REFRESH_INTERVAL_MS) {
			lastRefreshTime = resumeTime;
			refreshHandler.removeMessages(MSG_REFRESH);
			refreshHandler.sendEmptyMessage(MSG_REFRESH);
		} else {
			isFirst = false;
		}
	}

	@Override
	public void onStop() {
		if (refreshHandler != null) {
			refreshHandler.removeMessages(MSG_REFRESH);
		}
		super.onStop();
	}

	@Override
	public void onkeyDown(View view, int keyCode, KeyEvent event) {
		// This reads the tile's on-screen x. Right with x at or past the right threshold sets
		// isRight, and left with x below the left threshold sets isLeft; in both cases the scroll
		// view's own key handling is disabled, and scroll() consumes the flag when focus reaches
		// the next tile. Then up from tiles 0 and 3 to 9 sends code 2, and down from tiles 1 to 9
		// sends code 3, to the listener with this page's position.
		int viewId = view.getId();
		if (view instanceof ScaleEffectRelativeLayout
				|| viewId == relativeIds[0]) {
			int[] location = LayoutUtils.getViewLocationXY(view);
			int scroll_distance_left = homeActivity.getResources().getDimensionPixelSize(R.dimen.home_rec_scroll_is_left_distance);
			int scroll_distance_right = homeActivity.getResources().getDimensionPixelSize(R.dimen.home_rec_scroll_is_right_distance);
			if (location[0] >= scroll_distance_right
					&& keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
				scrollView.setKeyDownAble(false);
				scrollView.isRight = true;
			} else if (location[0] < scroll_distance_left
					&& keyCode == KeyEvent.KEYCODE_DPAD_LEFT) { // 像左--全移
				scrollView.setKeyDownAble(false);
				scrollView.isLeft = true;
			}
		}
		if (keyCode == KeyEvent.KEYCODE_DPAD_UP
				&& (viewId == relativeIds[0] || viewId == relativeIds[3]
						|| viewId == relativeIds[4] || viewId == relativeIds[5]
						|| viewId == relativeIds[6] || viewId == relativeIds[7]
						|| viewId == relativeIds[8] || viewId == relativeIds[9])) {
			if (focusInterListener != null) {
				focusInterListener.onKeyForPosition(2, position);
			}
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN
				&& (viewId == relativeIds[1] || viewId == relativeIds[2]
						|| viewId == relativeIds[3] || viewId == relativeIds[4]
						|| viewId == relativeIds[5] || viewId == relativeIds[6]
						|| viewId == relativeIds[7] || viewId == relativeIds[8] || viewId == relativeIds[9])) {
			if (focusInterListener != null) {
				focusInterListener.onKeyForPosition(3, position);
			}
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
				&& (viewId == relativeIds[0] || viewId == relativeIds[1])) {
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
				&& viewId == relativeIds[8]) {
		}

	}

	/**
	 * 焦点移动，背部框滚动条滚动
	 * 
	 * @param view
	 */
	public void scroll(View view) {
		// Moving left, or focusing tile 0, scrolls back by one distance, with a floor of 0. For
		// example, with a distance of 400, scrollX 900 goes to 500 and scrollX 300 goes to 0.
		// Moving right adds one distance. Each flag is cleared so one key press scrolls once.
		int scroll_distance = homeActivity.getResources().getDimensionPixelSize(R.dimen.home_rec_scroll_distance);
		if (scrollView.isLeft || view == itemLayouts[0]) {
			if (scrollView.getScrollX() > scroll_distance) {
				scrollView.smoothScrollTo(scrollView.getScrollX() - scroll_distance, 0);
			} else {
				scrollView.smoothScrollTo(0, 0);
			}
			scrollView.isLeft = false;
		}

		if (scrollView.isRight) {
			scrollView.smoothScrollTo(scrollView.getScrollX() + scroll_distance, 0);
			scrollView.isRight = false;
		}
	}

	public void setFocuImage(ImageView imageView) {
		// Must be set before onCreateView, because initViews hands this image to effectHelper;
		// newInstance does this.
		this.imageView = imageView;
	}

	/**
	 * 设置默认焦点
	 * 
	 * @param focusItem
	 */
	public void setFocuItem(int focusItem) {
		// Case 0 focuses the news tile and applies the effect at once. Case 1 posts
		// MultipleFocusRunnable after 50 ms on a new Handler bound to the calling thread's looper.
		this.focusItem = focusItem;
		if (itemLayouts[0] != null) {
			switch (focusItem) {
			case 0:
				itemLayouts[0].requestFocus();
				applyEffect(true, itemLayouts[0]);
				break;
			case 1:
				// 设置历史焦点
				new Handler().postDelayed(new MultipleFocusRunnable(this), 50);
				break;
			default:
				break;
			}
		}

	}

	public void setNewsFocusAble() {
		// This focuses tile 0 without calling applyEffect, unlike case 0 of setFocuItem.
		if (itemLayouts[0] != null) {
			itemLayouts[0].requestFocus();
		}
	}

	/**
	 * 焦点变化监听
	 * 
	 * @param focusInterListener
	 */
	public void setOnFocusInterListener(DirectionKeyListener focusInterListener) {
		this.focusInterListener = focusInterListener;
	}

	public void showRecCategoryWindow(OnRecCategoryItemListener itemListener) {
		// inflater is set in onCreateView, so this works only after the view exists. The popup
		// spans the screen width and screenHeight*3/5 in height, for example 648 for a height of
		// 1080.
		View menuView = inflater.inflate(R.layout.home_rec_category_window, null);
		categoryWindow = new HomeCategoryPopup(this, menuView,screenWidth, screenHeight*3/5, rootView,itemListener);
		categoryWindow.show();
	}
}
