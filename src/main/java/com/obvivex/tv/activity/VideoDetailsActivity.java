/*
 * Shows one video's details screen on a D-pad driven TV interface and starts playback of a chosen
 * episode. onCreate reads the video from the launching intent, fills the header from that data and
 * posts a delayed MSG_INIT_PAGER to the handler. initAdapter builds the page adapter and starts
 * the detail request, and setupViewPager then parses the detail's sources into resourceInfoList,
 * fills the detail text and loads play history. initAdapter must run before setupViewPager,
 * because fillDetailText writes to pageAdapter. Playback goes through videoDetailsPlayBtnClick,
 * which either requests the first episode page for the chosen source or calls playVideo. playVideo
 * reads episodes from the static ToolUtils.hashMapDramaPageInfo cache, keyed by a source's key_en,
 * and onDestroy clears that cache.
 */
package com.obvivex.tv.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.VideoDetailsPageAdapter;
import com.obvivex.tv.common.parse.VideoDetailResourceParser;
import com.obvivex.tv.common.popup.EpgChannelPopup;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.common.utils.SystemInfoUtils;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.common.utils.VideoTypeCode;
import com.obvivex.tv.database.PlayHistoryDao;
import com.obvivex.tv.database.RecommendDao;
import com.obvivex.tv.database.VideoCollectDao;
import com.obvivex.tv.entities.CommentPageInfo;
import com.obvivex.tv.entities.CurrentChannelEpg;
import com.obvivex.tv.entities.CurrentChannelEpgInfo.ShowInfo;
import com.obvivex.tv.entities.OnlineEpgPageInfo;
import com.obvivex.tv.entities.OnlineEpgPageInfo.OnlineEpgInfo;
import com.obvivex.tv.entities.PersonInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.entities.VideoDetailResourceInfo;
import com.obvivex.tv.entities.VideoDetailResourcePageInfo;
import com.obvivex.tv.fragment.VideoDetailsPlayinfoFragment;
import com.obvivex.tv.task.AddBehaviorTask;
import com.obvivex.tv.task.AsyncCurrentChannelEpgTask;
import com.obvivex.tv.task.AsyncDelBehaviorTask;
import com.obvivex.tv.task.DramaTask;
import com.obvivex.tv.task.GetOnlineSameProgramTask;
import com.obvivex.tv.task.VideoDetailTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.OnKeyDownLinearLayout;
import com.obvivex.tv.widget.OnkeyDownViewPager;
import com.obvivex.tv.widget.ViewPagerScroller;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Tab focus is not acted on at once: onFocusChange turns each focus gain into a delayed
 * MSG_FOCUS_DELAY message carrying the focused view's id.
 */
@SuppressLint("NewApi")
public class VideoDetailsActivity extends BaseActivity implements OnFocusChangeListener{
	public static final int VIDEO_DRAMA_INDEX = 1;
	public static final int VIDEO_PLAY_INDEX = 2;
	public static final int VIDEO_RECOMMEND_INDEX = 4;
	public static final int VIDEO_STAR_SHOW_INDEX = 5;
	/**
	 * VIDEO_COLLECT_INDEX, VIDEO_RECOMMEND_INDEX and VIDEO_COMMENT_INDEX also define
	 * TAB_FOURTH_INDEX, TAB_FIFTH_INDEX and TAB_SEVENTH_INDEX below, so changing them moves those
	 * too.
	 */
	public static final int VIDEO_COLLECT_INDEX = 3;
	public static final int VIDEO_COMMENT_INDEX = 6;
	public static final int VIDEO_REL_RECOMMEND_INDEX = 0;
	/**
	 * Positions in infoViews, not tab indices: infoViewIds[10] is the collection text view and
	 * infoViewIds[11] is the recommend text view.
	 */
	private static final int BUTTON_COLLECT_INDEX = 10;
	private static final int BUTTON_RECOMMEND_INDEX = 11;
	/**
	 * Equals the length of tabViewIds, and setupViewPager uses it as the offscreen page limit so
	 * every page stays alive.
	 */
	public static final int VIDEO_TABS_COUNT = 7;
	/**
	 * onTouchEvent compares selectIndex against this, so swipes only act while the first tab is
	 * selected.
	 */
	private static final int TAB_FIRST_INDEX = 0;
	private static final int TAB_SECOND_INDEX = 1;
	private static final int TAB_FOURTH_INDEX = VIDEO_COLLECT_INDEX;
	private static final int TAB_FIFTH_INDEX = VIDEO_RECOMMEND_INDEX;
	private static final int TAB_SEVENTH_INDEX = VIDEO_COMMENT_INDEX;
    /**
     * What codes for the handler. onCreate posts MSG_INIT_PAGER, onResume posts MSG_RESUME_REFRESH
     * and onFocusChange posts MSG_FOCUS_DELAY with the view id in arg1.
     */
    static final int MSG_PLAY_VIDEO = 159;
	static final int MSG_INIT_PAGER = 160;
	static final int MSG_RESUME_REFRESH = 161;
	static final int MSG_FOCUS_DELAY = 162;
	static final int MSG_TOGGLE_COLLECT = 163;
	static final int MSG_TOGGLE_RECOMMEND = 164;
	public static final String ONLINE_WINDOW_TO_DETAILS = "online_to_details";
	//视频详情跳转剧情信息
	private static final String EPG_DRAMA_TAG = "epgDrama";
	/**
	 * Log tag used with Logger2 in loadResources and playVideo.
	 */
	static final String TAG = VideoDetailsActivity.class.getSimpleName();
	
	public OnkeyDownViewPager mViewPager;
	public ImageView focusImageView;

	
	public boolean isStarLoaded = false;
	public boolean isPlayLoaded = false;
	public boolean isRecommendLoaded = false;
	public boolean isDramaLoaded = false;
	public boolean isAnimator = false;
	/**
	 * Set from the database by refreshCollectState and refreshRecommendState.
	 * toggleCollectOrRecommend reads them to choose between adding and removing.
	 */
	boolean isCollected = false;
	boolean isRecommended = false;
	/**
	 * While true, onKeyDown consumes left and right D-pad presses so they cannot start a second
	 * move mid-scroll.
	 */
	public boolean isScrolling;
	public boolean isPagerScrolling = true;
	private ImageView videoLogoView;
	RelativeLayout errorShowLayout;
	public RelativeLayout video_details_layout;
	/**
	 * Null when the current video id has no play history. When set, it drives getSourcePosition
	 * and the episode that playVideo resumes.
	 */
	private VideoBaseInfo playHistoryRecord;
	public VideoBasePageInfo recommendBasePageInfo;
	/**
	 * Filled by initAdapter from LayoutUtils and used to size the live-channel popup.
	 */
	private int screenWidth;
	private int screenHeight;
	private static final int TAB_LIST_REL = 0;
	private static final int TAB_LIST_DRAMA = 1;
	private static final int TAB_LIST_PLAY = 2;
	private static final int TAB_LIST_COLLECT = 3;
	private static final int TAB_LIST_RECOMMEND = 4;
	private static final int TAB_LIST_SHOW = 5;
	private static final int TAB_LIST_STAR = 6;
	private static final int TAB_LIST_COMMENT_A = 7;
	private static final int TAB_LIST_COMMENT_B = 8;
	private static final int TAB_LIST_COMMENT_C = 9;
	/**
	 * Set before super.onDestroy so that focus callbacks arriving during teardown stop queueing
	 * delayed messages.
	 */
	private boolean isDestroyed = false;
	/**
	 * Gate for onFocusChange: while false, tab focus gains schedule nothing.
	 */
	public boolean isPagerFocus = true;
	public boolean isFirst = true;
	public boolean isCurrentFragment = true;
	public boolean isLeftArrowVisible = false;
	/**
	 * Page that toggleCollectOrRecommend asks the adapter for when it fetches the info fragment.
	 */
	public int viewpagerPosition = 0;
	/**
	 * Index into tabViewIds of the highlighted tab, set by selectTab. Vertical swipes are honoured
	 * only when it is 0 or 5.
	 */
	public int selectIndex = 0;
	/**
	 * Index into resourceInfoList of the chosen source, set through setSourcePosition. A negative
	 * value skips the key lookup in playVideo and leaves currentKey as it was.
	 */
	private int sourcePosition = 0;
	/**
	 * First drama request for a source with nothing cached: page 1 with 30 items per page.
	 */
	private int defaultPageNo = 1;
	private int defaultPageSize = 30;
	private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
	private VideoCollectDao collectDbHelper;
	com.obvivex.tv.database.RecommendDao recommendDbHelper;
	OnKeyDownLinearLayout directBtnLayout;
	VideoDetailsPageAdapter pageAdapter;
	public com.obvivex.tv.fragment.AddCommentCallback addCommentSucRef;
	public CustomTextView selectTextView;
	private float touchDownX = 0,touchDownY = 0,touchUpX = 0,touchUpY = 0;
	private PlayHistoryDao playHistoryDbHelper;
	private CustomTextView gradeView;
	private String epgDramaExtra = null;
	
	/**
	 * key_en of the source in use, and the lookup key into ToolUtils.hashMapDramaPageInfo.
	 */
	private String currentKey = null;
    public VideoBaseInfo baseInfo = null;
    public VideoDetailInfo videoDetailInfo = null;
    public HashMap<String, PersonInfo> starDetailInfoHashMap = new HashMap<String, PersonInfo>();
	public HashMap<String , CommentPageInfo> commentPageInfoHasMap = new HashMap<String, CommentPageInfo>();
	
	/**
	 * Pixel offset from the details_rel_recommend_list_effect_y dimension. An upward swipe shifts
	 * the layout up by this amount.
	 */
	int twoRowOffset = 0;
	/**
	 * Order is load-bearing, because the fill methods address infoViews by position: 0 title, 1
	 * episode count, 2 grade, 3 director, 4 time, 5 type, 6 area, 7 actors, 8 and 9 the episode
	 * label parts, 10 collect and 11 recommend.
	 */
	private int []infoViewIds = new int[]{
			R.id.video_details_playinfo_video_name,
			R.id.video_details_playinfo_update_episodes,
			R.id.video_details_grade,
			R.id.video_details_playinfo_fragment_director,
			R.id.video_details_playinfo_fragment_time,
			R.id.video_details_playinfo_fragment_type,
			R.id.video_details_playinfo_fragment_area,
			R.id.video_details_playinfo_fragment_actors,
			R.id.video_details_playinfo_text1,
			R.id.video_details_playinfo_text2,
			R.id.video_details_collection_tv,
			R.id.video_details_recommend_tv
	};
	
	/**
	 * Filled in bindViews, in the same order as infoViewIds.
	 */
	CustomTextView[] infoViews = new CustomTextView[infoViewIds.length];
	private LinearLayout jishuLayout;
	/**
	 * Tab order. selectTab maps a position here to a pager page, and position 1, the drama button,
	 * is hidden for class "M".
	 */
	private int[] tabViewIds = new int[]{ 
			R.id.video_details_play_btn, 
			R.id.video_details_drama_btn, 
			R.id.video_details_relative_recommend_btn,
			R.id.video_details_collection_btn, 
			R.id.video_details_recommend_btn, 
			R.id.video_details_str_btn,
			R.id.video_details_comment_btn 
	};
	
	/**
	 * Filled by bindTabListeners, so the class "M" check at the end of bindViews must run after
	 * that call.
	 */
	OnKeyDownLinearLayout tabViews[] = new OnKeyDownLinearLayout[tabViewIds.length];
	/**
	 * Sources parsed from videoDetailInfo.details. loadResources clears and refills this list, and
	 * getResourceInfoList hands out this same instance.
	 */
	private List<VideoDetailResourceInfo> resourceInfoList = new ArrayList<VideoDetailResourceInfo>();
	/** 处理常用消息 */
	Handler handler = new VideoDetailsHandler(this);
	/**
	 * Channel groups built by loadOnlineEpg and handed with epgChannelMap to the live-channel
	 * popup. Nothing here clears the list.
	 */
	List<CurrentChannelEpg> epgGroupList = new ArrayList<CurrentChannelEpg>();
	HashMap<String, List<ShowInfo>> epgChannelMap = new HashMap<String, List<ShowInfo>>();
	OnlineEpgPageInfo onlineEpgPageInfo;
	
	/**
	 * Static flag read once by playVideo, which sets the OK result with "formOnline" and then
	 * resets the flag to false.
	 */
	public static boolean isFromOnlineToDetails = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_details_fragment_activity);
		
		Intent intent = getIntent();
		// Two launch forms: a serialized VideoBaseInfo under "video_base_info", or else separate
		// class id and video id extras.
		baseInfo = (VideoBaseInfo) intent.getSerializableExtra("video_base_info");
		imageOptions = ImageLoaderHelper.configurationOption(R.drawable.default_big_image, R.drawable.default_big_image);
		if(baseInfo == null) {
			// In the fallback, only classId and id are filled. Title, picture and score stay at
			// their defaults, so fillBaseInfo shows the no-data text and the default image.
			baseInfo = new VideoBaseInfo();
			Bundle extras = intent.getExtras();
			String classId = extras.getString("obvivex_video_classid");
			String videoId = extras.getString("obvivex_video_id");
			baseInfo.classId = classId;
			baseInfo.id = videoId;
		}
		
		bindViews();
		setupBackground();
		
		// Removing first leaves at most one pending init message. The pager work happens only when
		// the handler receives it.
		handler.removeMessages(MSG_INIT_PAGER);
		handler.sendEmptyMessageDelayed(MSG_INIT_PAGER, 100L);
		twoRowOffset = getResources().getDimensionPixelSize(R.dimen.details_rel_recommend_list_effect_y);
		// Registers with the application's activity list. onDestroy removes it, and
		// setupBackground scans this list for the home activity.
		application.addActivity(this);
	}
	
	/**
	 * Builds the adapter and starts the detail request for baseInfo. It also reads the "epg_drama"
	 * extra that playVideo compares with EPG_DRAMA_TAG, and caches the screen size used by
	 * showZhiboPopup.
	 */
	final void initAdapter() {
		pageAdapter = new VideoDetailsPageAdapter(getSupportFragmentManager());
		pageAdapter.setOnFocusInter(new VideoDetailsPageKeyListener(this));
		if(baseInfo != null) {
			loadVideoType(baseInfo);
		}
		//视频详情跳转剧情信息的标记
		epgDramaExtra = getIntent().getStringExtra("epg_drama");
		
		int[] screenWidthAndHeight = LayoutUtils.getScreenWidthAndHeight(this);
		screenWidth = screenWidthAndHeight[0];
		screenHeight = screenWidthAndHeight[1];
	}

	/**
	 * Needs videoDetailInfo and pageAdapter to be set already. loadResources uses both, and with a
	 * null videoDetailInfo it does nothing, so the pager opens with an empty source list.
	 */
	@SuppressLint("NewApi")
	final void setupViewPager() {
		loadResources();
		mViewPager.setOffscreenPageLimit(VIDEO_TABS_COUNT);
		// Swiping is disabled, so pages change only through setCurrentItem calls such as the ones
		// in selectTab, which the scroller animates over 800 ms.
		mViewPager.setIsScrollable(false);
		ViewPagerScroller vps = new ViewPagerScroller(this);
		vps.setScrollDuration(800);
		vps.initViewPagerScroll(mViewPager);
		mViewPager.setAdapter(pageAdapter);
		mViewPager.setCurrentItem(0);

		// Runs after the adapter is set; both refreshes read videoDetailInfo and write the button
		// labels in infoViews.
		refreshCollectState();
		refreshRecommendState();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(data != null) {
			switch (requestCode) {
			case 3:
				finish();
				break;

			default:
				break;
			}
		}
	}
	
	/**
	 * infoViews must be bound before fillBaseInfo writes into them.
	 */
	private void bindViews() {
		video_details_layout = (RelativeLayout)findViewById(R.id.video_details_fragment);
		jishuLayout = (LinearLayout)findViewById(R.id.video_details_playinfo_jishu_layout);
		videoLogoView = (ImageView) findViewById(R.id.video_details_playinfo_video_logo);
		directBtnLayout = (OnKeyDownLinearLayout) findViewById(R.id.video_details_direct_btn);
		directBtnLayout.setOnClickListener(new BaseInfoClickListener(this));;
		
		mViewPager = (OnkeyDownViewPager) findViewById(R.id.detail_fragment_viewpager);

		
		focusImageView = (ImageView) findViewById(R.id.details_activity_focus_image);
		errorShowLayout = (RelativeLayout) findViewById(R.id.error_show_layout);
		
		for (int i = 0; i < infoViews.length; i++) {
			infoViews[i] = (CustomTextView)findViewById(infoViewIds[i]);
		}
		
		gradeView = (CustomTextView) findViewById(R.id.video_details_grade2);
		fillBaseInfo();
		bindTabListeners();
		// For class "M" the episode count row and the drama tab are hidden. fillDetailText decides
		// this again once the detail arrives.
		if ("M".equals(baseInfo.classId)) {
			jishuLayout.setVisibility(View.GONE);
			tabViews[1].setVisibility(View.GONE);
		}
	}
	
	// 高亮选中的标签并切换到对应页面（非剧集时没有剧集页，页面下标减一）
	void selectTab(int viewId) {
		// Worked example with a non-drama adapter: tab 6 (comments) opens page 5 and tab 0 (play)
		// opens page 0. With a drama adapter, tab i opens page i.
		int len = tabViewIds.length;
		for (int i = 0; i < len; i++) {
			if (viewId != tabViewIds[i]) {
				continue;
			}
			selectIndex = i;
			// Only the previously selected label goes back to grey, so exactly one label stays
			// white.
			if (selectTextView != null) {
				selectTextView.setTextColor(getResources().getColor(R.color.font_white_gray));
			}
			// The label is taken as the first child of each tab layout.
			CustomTextView tabText = (CustomTextView) tabViews[i].getChildAt(0);
			tabText.setTextColor(getResources().getColor(R.color.font_white));
			selectTextView = tabText;
			if (pageAdapter != null && mViewPager != null) {
				if (pageAdapter.isDrama()) {
					mViewPager.setCurrentItem(i);
				} else if (i != 0 && i < len) {
					mViewPager.setCurrentItem(i - 1);
				} else {
					mViewPager.setCurrentItem(i);
				}
				isCurrentFragment = true;
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Set first so that onFocusChange, which checks this flag, ignores focus events fired
		// while views are torn down.
		isDestroyed = true;
		super.onDestroy();
		// The episode page cache is static and shared through ToolUtils. Clearing it here makes
		// the next details screen start with no cached pages.
		ToolUtils.hashMapDramaPageInfo.clear();
		// Each DAO was obtained through getIntance in the refresh and history methods; each is
		// closed only if that method ran.
		if(collectDbHelper != null) {
			collectDbHelper.closeDBHelper();
		}
		if(recommendDbHelper != null){
			recommendDbHelper.closeDBHelper();
		}
		if(playHistoryDbHelper != null) {
			playHistoryDbHelper.closeDBHelper();
		}
		if(video_details_layout != null){
			video_details_layout.clearAnimation();
		}
		
		application.removeActivity(this);
		ImageLoaderHelper.clearMemoryCache();
		System.gc();
		finish();
	}
	
	private void bindTabListeners() {
		// Only the down key on the direct button layout is routed to the key listener.
		directBtnLayout.setOnKeyDownListener(new VideoDetailsKeyDownListener(this), new int[]{KeyEvent.KEYCODE_DPAD_DOWN});
		mViewPager.setOnPageChangeListener(new VideoDetailsPageChangeListener(this));
		int len = tabViewIds.length;
		for (int i = 0; i < len; i++) {
			tabViews[i] = (OnKeyDownLinearLayout) findViewById(tabViewIds[i]);
			// Each click listener gets its tab position i, not the view id.
			tabViews[i].setOnClickListener(new VideoDetailsDelayedClickListener(this, i));
			if(android.os.Build.VERSION.SDK_INT < 11) {
				tabViews[i].setBackgroundResource(R.drawable.home_nav_selector);
			}
			// Focus on any tab goes through onFocusChange, which delays the switch by 600 ms.
			tabViews[i].setOnFocusChangeListener(this);
			tabViews[i].setOnKeyListener(new VideoDetailsFocusKeyListener(this));
		}
	}


	/**
	 * Called from loadResources after resourceInfoList is filled, because the episode row depends
	 * on its size.
	 */
	private void fillDetailText() {
		loadImageAndText(videoDetailInfo);
		// Type separators become slashes and one trailing slash is dropped: "Action;Drama;" gives
		// "Action/Drama/" and then "Action/Drama". The length check keeps an empty type unchanged.
		String str = videoDetailInfo.type == null ? "" : videoDetailInfo.type.replace(";", "/");
		String typeText = str;
		if(str.lastIndexOf("/")==str.length()-1&&str.length()>0){
			typeText = str.substring(0, typeText.lastIndexOf("/"));
		}
		
		infoViews[5].setText(StringUtils2.isEmpty(videoDetailInfo.type) ? getResources().getString(R.string.video_info_no_data) : typeText);
		infoViews[6].setText(StringUtils2.isEmpty(videoDetailInfo.origion) ? getResources().getString(R.string.video_info_no_data) : videoDetailInfo.origion);
		// Actor names separated by "|" are shown separated by "/".
		infoViews[7].setText(StringUtils2.isEmpty(videoDetailInfo.actor) ? getResources().getString(R.string.video_info_no_data) : videoDetailInfo.actor.replaceAll("\\|", "/"));

		// Class "M" makes the adapter non-drama, which changes how selectTab maps tabs to pages.
		// Every other class turns the drama tab back on.
		if("M".equals(videoDetailInfo.classId)){
			pageAdapter.setIsDrama(false);
		}else{
			if(resourceInfoList.size() > 0){
				jishuLayout.setVisibility(View.VISIBLE);
				// For "T" and "C", states "0" hides infoViews[8] and ends the label with "集全)".
				// Other states end it with "集)", and every other class ends it with "期)".
				if("T".equals(videoDetailInfo.classId)||"C".equals(videoDetailInfo.classId)){
					if("0".equals(videoDetailInfo.states)){
						infoViews[8].setVisibility(View.GONE);
						infoViews[9].setText("集全)");
					}else{
						infoViews[8].setVisibility(View.VISIBLE);
						infoViews[9].setText("集)");
					}
				}else{
					infoViews[8].setVisibility(View.VISIBLE);
					infoViews[9].setText("期)");
				}
			}else{
				jishuLayout.setVisibility(View.GONE);
			}
			tabViews[1].setVisibility(View.VISIBLE);
			pageAdapter.setIsDrama(true);
		}
	}
	
	/**
	 * Fills the header from the launch data before the detail request has answered.
	 */
	private void fillBaseInfo() {
		com.nostra13.universalimageloader.core.ImageLoader imageLoader = ImageLoaderHelper.newInstance();
		if(baseInfo != null) {
			if(StringUtils2.isEmpty(baseInfo.bpic)) {
				videoLogoView.setImageResource(R.drawable.default_vertical_image);
			} else {
				ImageLoaderHelper.loadingImage(imageLoader, baseInfo.bpic, videoLogoView, imageOptions, null, null);
			}
			infoViews[0].setText(StringUtils2.isEmpty(baseInfo.title) ? getResources().getString(R.string.video_info_no_data) : baseInfo.title);
			// allcount is shown as is, with no no-data fallback.
			infoViews[1].setText(baseInfo.allcount);
			if(StringUtils2.isEmpty(baseInfo.score)){
				infoViews[2].setVisibility(View.GONE);
				gradeView.setVisibility(View.GONE);
			} else {
				infoViews[2].setVisibility(View.VISIBLE);
				gradeView.setVisibility(View.VISIBLE);
				// The score is parsed and printed back as a double, so "8" shows as "8.0". A
				// non-numeric score throws NumberFormatException here.
				double score = Double.parseDouble(baseInfo.score);
				infoViews[2].setText(String.valueOf(score));
			}
			infoViews[3].setText(StringUtils2.isEmpty(baseInfo.director) ? getResources().getString(R.string.video_info_no_data) :baseInfo.director);
			infoViews[4].setText(StringUtils2.isEmpty(baseInfo.year) ? getResources().getString(R.string.video_info_no_data) :baseInfo.year);
		}
	}

	/**
	 * Same header fill as fillBaseInfo, but from the detail, so its values replace the launch
	 * data.
	 */
	private void loadImageAndText(VideoDetailInfo videoDetailInfo) {
		com.nostra13.universalimageloader.core.ImageLoader imageLoader = ImageLoaderHelper.newInstance();
		if(baseInfo != null) {
			if(StringUtils2.isEmpty(videoDetailInfo.bpic)) {
				videoLogoView.setImageResource(R.drawable.default_vertical_image);
			} else {
				ImageLoaderHelper.loadingImage(imageLoader, videoDetailInfo.bpic, videoLogoView, imageOptions, null, null);
			}
			infoViews[0].setText(StringUtils2.isEmpty(videoDetailInfo.title) ? getResources().getString(R.string.video_info_no_data) : videoDetailInfo.title);
			infoViews[1].setText(videoDetailInfo.allcount);
			if(StringUtils2.isEmpty(videoDetailInfo.score)){
				infoViews[2].setVisibility(View.GONE);
				gradeView.setVisibility(View.GONE);
			} else {
				infoViews[2].setVisibility(View.VISIBLE);
				gradeView.setVisibility(View.VISIBLE);
				double score = Double.parseDouble(videoDetailInfo.score);
				infoViews[2].setText(String.valueOf(score));
			}
			infoViews[3].setText(StringUtils2.isEmpty(videoDetailInfo.director) ? getResources().getString(R.string.video_info_no_data) :videoDetailInfo.director);
			infoViews[4].setText(StringUtils2.isEmpty(videoDetailInfo.year) ? getResources().getString(R.string.video_info_no_data) :videoDetailInfo.year);
		}
	}
	
	private void loadResources() {
		if(videoDetailInfo != null) {
			// The list is cleared before parsing. If parsing throws, the list stays empty:
			// fillDetailText then hides the episode row and playVideo shows the no-source toast.
			resourceInfoList.clear();
			try {
				VideoDetailResourcePageInfo pageInfo = VideoDetailResourceParser.parseDataResource(videoDetailInfo.details);
				Logger2.d(TAG, "videoDetailInfo.details______________" + videoDetailInfo.details);
				resourceInfoList.addAll(pageInfo.videoDetailResourceInfo);
			} catch (Exception e) {
				e.printStackTrace();
			}
			fillDetailText();
			// Starts the same-program lookup, then loads play history, which playVideo needs later
			// to pick the resume episode.
			loadRelatedComments(videoDetailInfo);
			loadPlayHistory(videoDetailInfo.id);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Swipes count only while tab 0 or tab 5 is selected, and ACTION_UP is compared with the
		// last ACTION_DOWN.
		if(selectIndex == VideoDetailsActivity.TAB_FIRST_INDEX
				|| selectIndex == VideoDetailsActivity.VIDEO_STAR_SHOW_INDEX) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownX = event.getRawX();
			touchDownY = event.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			touchUpX = event.getRawX();
			touchUpY = event.getRawY();
			float x = touchUpX-touchDownX;
			float y = touchUpY-touchDownY;
			// Only a mostly vertical swipe counts. For example, down at y=300 and up at y=100 with
			// 20 px sideways gives y=-200, so the layout shifts to -twoRowOffset; equal magnitudes
			// do nothing.
			if(Math.abs(y) > Math.abs(x)) {
				if(y > 0) {
					animationShowTwoRow(0);
				} else if(y < 0) {
					animationShowTwoRow(-twoRowOffset);
				}
			}
			break;
		}
		}
		return super.onTouchEvent(event);
	}
	
	@SuppressLint("NewApi")
	public void animationShowTwoRow(int show) {
		if (android.os.Build.VERSION.SDK_INT < 11) {
			// Below API 11, a TranslateAnimation with fillAfter always starts from 0 and keeps the
			// end position visually.
			Animation animation = new TranslateAnimation(0, 0, 0, show);
			animation.setDuration(500);
			animation.setFillAfter(true);
			animation.setFillEnabled(true);
			video_details_layout.startAnimation(animation);
		} else {
			// From API 11 on, translationY animates from its current value to show, and the focus
			// image is hidden.
			ObjectAnimator.ofFloat(video_details_layout, "translationY",
					show).setDuration(500).start();
			focusImageView.setVisibility(View.GONE);
		}
	}
	
	final void playVideo() {
		// With no sources, nothing plays and a toast is shown.
		if (resourceInfoList == null || resourceInfoList.size() <= 0) {
			ToastUtil.toastShort(application, "暂无播放源");
			return;
		} else {
			if(sourcePosition >= 0) {
				currentKey = resourceInfoList.get(sourcePosition).key_en;
			}
		
			// The cached page for the chosen source. If it is missing or empty, the first source's
			// key and page are used instead.
			VideoDetailResourcePageInfo pageInfo = ToolUtils.hashMapDramaPageInfo.get(currentKey);
			if(pageInfo == null || pageInfo.videoDetailResourceInfo == null || pageInfo.videoDetailResourceInfo.size() <= 0){
				currentKey = resourceInfoList.get(0).key_en;
				pageInfo = ToolUtils.hashMapDramaPageInfo.get(currentKey);	
			}
			
			// Consumes the static online flag: the OK result is set now, before the player starts.
			if (VideoDetailsActivity.isFromOnlineToDetails) {
				Intent intent = new Intent();
				intent.putExtra("formOnline", true);
				setResult(-1, intent);
				VideoDetailsActivity.isFromOnlineToDetails = false;
			}
			
			if(videoDetailInfo != null) {
				// Class "M" plays the chosen source's own resource directly, as index 0 of page 1,
				// with no episode lookup.
				if ("M".equals(videoDetailInfo.classId)) {
					if (resourceInfoList.size() > 0 && sourcePosition >= 0) {
						VideoDetailResourceInfo resourceInfo = resourceInfoList.get(sourcePosition);

						if(resourceInfo == null) {
							ToastUtil.toastShort(application, "暂无播放源");
							return;
						}
						
						// When launched with the epgDrama tag, the chosen resource goes back to
						// the caller through finishWithResource instead of starting the player.
						if(EPG_DRAMA_TAG.equals(epgDramaExtra)){
							finishWithResource(resourceInfo, videoDetailInfo, 0, 1);
						} else {
							PlayerHelper.startVideoPlay(resourceInfo, videoDetailInfo, 0, 1,pageInfo, this);
						}

					} else {
						ToastUtil.toastShort(application, "暂无播放源");
						return;
					}
				} else {
					// Other classes need a cached page for currentKey; without one only the toast
					// is shown.
					if (resourceInfoList.size() > 0 && pageInfo != null) {
						// Without play history, the first episode of the cached page plays.
						if (getBaseInfoRecord() == null) {
							if(EPG_DRAMA_TAG.equals(epgDramaExtra)){
								finishWithResource(ToolUtils.hashMapDramaPageInfo.get(currentKey).videoDetailResourceInfo.get(0), videoDetailInfo, 0, 1);
							} else {
								if(ToolUtils.hashMapDramaPageInfo.get(currentKey).videoDetailResourceInfo.isEmpty()){
									ToastUtil.toastShort(application, "暂无播放源");
								}else{
								PlayerHelper.startVideoPlay(ToolUtils.hashMapDramaPageInfo.get(currentKey).videoDetailResourceInfo.get(0), videoDetailInfo, 0, 1,pageInfo, this);
								}
							}
						} else {
							// An empty subtitle in the history record is set to "1" in memory, so
							// resuming starts at episode 1.
							if(TextUtils.isEmpty(getBaseInfoRecord().subTitle)) {
								getBaseInfoRecord().subTitle = "1";
							}
							
							// count is the 1-based episode to resume and stays 1 unless the
							// filtered subtitle is numeric.
							int count = 1;
							try {
								String subTitle = StringUtils2.StringFilter(getBaseInfoRecord().subTitle);
								if(StringUtils2.isNumeric(subTitle)) {
									count = Integer.parseInt(subTitle);
								}
							} catch (NumberFormatException e) {
								e.printStackTrace();
								Logger2.d(TAG, "ex : " + e.getMessage());
							} catch (Resources.NotFoundException e) {
								e.printStackTrace();
								Logger2.d(TAG, "ex : " + e.getMessage());
							}
							// Page numbers use 30 episodes per page: subtitle "35" gives pageNo
							// (35-1)/30+1 = 2, then count becomes the zero-based index 34.
							int pageNo = (count-1)/30+1;
							count --;
							
							// For "E" and "D", the history subtitle is matched against each
							// episode's deTitle, and position 0 is used when nothing matches.
							if ("E".equals(videoDetailInfo.classId)
									|| "D".equals(videoDetailInfo.classId)) {
								List<VideoDetailResourceInfo> videoDetailResourceInfo = ToolUtils.hashMapDramaPageInfo
										.get(currentKey).videoDetailResourceInfo;
								int pos = 0;
								for(int h = 0; h < videoDetailResourceInfo.size(); h++){
									if(getBaseInfoRecord().subTitle.equals(videoDetailResourceInfo.get(h).deTitle)){
										pos = h;
										break;
									}

								}
								// The epgDrama path returns the matched episode with index 0 and
								// page 1, not the matched position.
								if(EPG_DRAMA_TAG.equals(epgDramaExtra)){
									finishWithResource(ToolUtils.hashMapDramaPageInfo.get(currentKey).videoDetailResourceInfo.get(pos), videoDetailInfo, 0, 1);
								} else{
									// The page passed on is derived from the matched position.
									// Position 29 gives 29/30+1 = 1.
									PlayerHelper.startVideoPlay(ToolUtils.hashMapDramaPageInfo.get(currentKey).videoDetailResourceInfo.get(pos), videoDetailInfo, pos, pos/30+1,pageInfo, this);
								}
								return;
							}
							
							// Other classes index the cached page with the zero-based count.
							final VideoDetailResourcePageInfo pageInfo1 = ToolUtils.hashMapDramaPageInfo.get(currentKey);

							if (EPG_DRAMA_TAG.equals(epgDramaExtra)){
									// Index 34 in a cached page of 30 episodes fails this check
									// and shows the toast instead.
									if(pageInfo1!=null && count < pageInfo1.videoDetailResourceInfo.size())
								finishWithResource(pageInfo1.videoDetailResourceInfo.get(count), videoDetailInfo, 0, 1);
									else{
										ToastUtil.toastShort(application, "暂无播放源");
									}
							} else {
								// The resume index and its page number go to the player together
								// with the cached page.
								if(pageInfo1 != null
										&& count < pageInfo1.videoDetailResourceInfo.size()) {
									PlayerHelper.startVideoPlay(pageInfo1.videoDetailResourceInfo.get(count), videoDetailInfo, count, pageNo,pageInfo1, this);
								} else {
									ToastUtil.toastShort(application, "暂无播放源");
								}
							}
						}
					} else {
						ToastUtil.toastShort(application, "暂无播放源");
						return;
					}
				}
			}
		}
	}

	/**
	 * Groups EPG rows by channel name. Only the first row of each name starts a group, and that
	 * group collects all later rows with the same name. A group is kept only if at least one of
	 * its rows has now equal to "true". The outer loop runs to totalrecords, capped at the list size.
	 */
	void loadOnlineEpg(OnlineEpgPageInfo onlineEpgPageInfo) {
		List<OnlineEpgInfo> epgInfoList = onlineEpgPageInfo.onlineEpgInfo;
		// totalrecords is parsed with Integer.parseInt, so a non-numeric value throws. The cap
		// keeps the outer loop inside the list.
		int totalRows = Math.min(Integer.parseInt(onlineEpgPageInfo.totalrecords), epgInfoList.size());

		for (int i = 0; i < totalRows; i++) {
			boolean b = false;
			String name = epgInfoList.get(i).chaneseName;
			// Skips a name already seen at an earlier index, so each name is grouped once, from
			// its first row.
			for (int j = 0; j < i; j++) {
				if (epgInfoList.get(i).chaneseName.equals(epgInfoList.get(j).chaneseName)) {
					b = true;
					break;
				}
			}
			if (!b) {
				CurrentChannelEpg currentChannelEpg = new CurrentChannelEpg();
				// This scan goes to the end of the list, not to totalRows, so rows past the cap
				// can still join a group.
				for (int j = i; j < epgInfoList.size(); j++) {
					OnlineEpgInfo onlineEpgInfo = epgInfoList.get(j);
					if (name.equals(epgInfoList.get(j).chaneseName)) {
						if (onlineEpgInfo != null) {
							// Each matching row overwrites the group's names and interval time, so
							// the last matching row's values remain.
							currentChannelEpg.chaneseName = onlineEpgInfo.chaneseName;
							currentChannelEpg.englishName = onlineEpgInfo.englishName;
							currentChannelEpg.intervalTime = onlineEpgInfo.intervalTime;
							currentChannelEpg.systemTime = onlineEpgPageInfo.systemTime;
							currentChannelEpg.epgList.add(onlineEpgInfo);
						}
					}
				}
				
				boolean isShow = false;
				for(int j = 0; j < currentChannelEpg.epgList.size();j++){
					if("true".equals(currentChannelEpg.epgList.get(j).now)){
						isShow = true;
					}
				}
				if(isShow)
				epgGroupList.add(currentChannelEpg);
			}
		}
		
		// Each kept group gets its own request for today's schedule, formatted as yyyy-MM-dd. Its
		// index is passed so the answer can be tied back to the group.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String currentDate = format.format(Calendar.getInstance().getTime());

		for (int i = 0; i < epgGroupList.size(); i++) {
			loadEpgDrama(epgGroupList.get(i).englishName,
					i, currentDate);
		}
	}
	
	
	/**
	 * Returns the display density factor from DisplayMetrics (for example 2.0), not a width in
	 * pixels.
	 */
	public float getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		return metrics.density;
	}
	
	void loadVideoType(VideoBaseInfo videoBaseInfo) {
		// A class id that VideoTypeCode maps to an empty type starts no request.
		String type = VideoTypeCode.getVideoType(videoBaseInfo.classId);
		if (!TextUtils.isEmpty(type)) {
			new VideoDetailTask(this, type, videoBaseInfo.id ,new VideoDetailCallback2(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}
	}
	
	/**
	 * Requests one episode page for a source. The callback receives the same key, so the answer is
	 * tied to the source it was asked for. Page number and page size are sent as strings.
	 */
	private void loadDramaPage(VideoDetailInfo videoDetailInfo, int pageNo, int pageSize, String key, String sort) {
		if(videoDetailInfo != null) {
			if(videoDetailInfo.classId != null){
				String type = VideoTypeCode.getVideoType(videoDetailInfo.classId);
				DramaTask task = new DramaTask(this , type , videoDetailInfo.id, pageNo + "", pageSize + "" , key, sort ,new DramaResourceCallback(this, key));
				task.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
			}
		}
	}
	
	/**
	 * Returns the chosen episode to the caller with RESULT_OK under "resourceinfo",
	 * "videoDetailsInfo", "position" and "pageIndex", then closes this screen.
	 */
	private void finishWithResource(VideoDetailResourceInfo resourceInfo,
			VideoDetailInfo videoDetailInfo, int index, int pageNo) {
		Intent intent = new Intent();
		intent.putExtra("resourceinfo", resourceInfo);
		intent.putExtra("videoDetailsInfo", videoDetailInfo);
		intent.putExtra("position", index);
		intent.putExtra("pageIndex", pageNo);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Finds the history's source by comparing it with each resource's key field, not key_en. No
	 * history, an empty list and no match all return 0, the same as a match at the first source.
	 */
	public int getSourcePosition() {
		int position = 0;
		if(playHistoryRecord != null && resourceInfoList != null) {
			if(resourceInfoList.size() > 0) {
				int size = resourceInfoList.size();

				for(int i = 0; i < size; i++) {
					VideoDetailResourceInfo resourceInfo = resourceInfoList.get(i);
					if(playHistoryRecord.source.equals(resourceInfo.key)) {
						position = i;
						break;
					}
				}
			}
		}

		return position;
	}
	
	void loadPlayHistory(String id) {
		// The DAO is kept in a field so that onDestroy can close it.
		playHistoryDbHelper = PlayHistoryDao.getIntance(application);
		if(playHistoryDbHelper.isPlayHistory(id)){
			playHistoryRecord = playHistoryDbHelper.queryPlayHistory(id);
		}else{
			playHistoryRecord =null;
		}
	}
	
	public VideoBaseInfo getBaseInfoRecord() {
		return playHistoryRecord;
	}
	
	/**
	 * Returns the live list, not a copy, so callers see the next refill by loadResources.
	 */
	public List<VideoDetailResourceInfo> getResourceInfoList() {
		return resourceInfoList;
	}

	public void setAddCommentSucRef(com.obvivex.tv.fragment.AddCommentCallback addCommentSucRef) {
		this.addCommentSucRef = addCommentSucRef;
	}
	/**
	 * One channel-schedule request for each group, keyed by channel code and group position.
	 */
	private void loadEpgDrama(String scCode, int pos, String date){
		new AsyncCurrentChannelEpgTask(this, scCode , date , new ChannelEpgCallback(this, scCode, pos)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}
	
	
	final void toggleCollectOrRecommend(String whereInt, String collectOrRecommend) {
		// The page at viewpagerPosition must be a VideoDetailsPlayinfoFragment, or this cast
		// throws.
		VideoDetailsPlayinfoFragment videoDetailsPlayinfoFragment = (VideoDetailsPlayinfoFragment) pageAdapter.instantiateItem(mViewPager, viewpagerPosition);
		if("collect".equals(collectOrRecommend)) {
			if(!isCollected) {
				// Collect entries are keyed by class id joined to video id, for example class "T"
				// and id "123" give "T123", which is the same key refreshCollectState checks.
				String id = videoDetailInfo.classId + videoDetailInfo.id;
				AddBehaviorTask addBehaviorTask = new AddBehaviorTask(this, id, whereInt, collectOrRecommend, new CollectResultCallback(this, videoDetailsPlayinfoFragment));
				addBehaviorTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
			} else {
				// Removal goes through loadStarDetail. The fragment title is reset at once,
				// without waiting for the task's answer.
				loadStarDetail(videoDetailInfo.id, videoDetailInfo.classId, collectOrRecommend, "");
				videoDetailsPlayinfoFragment.setCollectTitle(R.string.video_details_collect_text);
			}
		} else if("recommend".equals(collectOrRecommend)) {
			if(!isRecommended) {
				// The recommend add uses the constructor without an id and plain execute, not the
				// shared executor.
				AddBehaviorTask addBehaviorTask = new AddBehaviorTask(this, whereInt, collectOrRecommend, new RecommendResultCallback(this, videoDetailsPlayinfoFragment));
				addBehaviorTask.execute("");
			} else {
				loadStarDetail(videoDetailInfo.id, videoDetailInfo.classId, collectOrRecommend, "");
				videoDetailsPlayinfoFragment.setCollectTitle(R.string.video_details_recommend_text);
			}
		}
	}
	
	/**
	 * Starts a behavior-delete request for the video. From this class psType is always "", and the
	 * callback is told which list, collect or recommend, was affected.
	 */
	private void loadStarDetail(String id, String classid, String where, String psType) {
		AsyncDelBehaviorTask task = new AsyncDelBehaviorTask(this, id, classid, where, psType, new CancelCollectCallback(this, where));
		task.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}
	
	private void loadRelatedComments(VideoDetailInfo videoDetailInfo) {
		// Runs a same-program lookup by title and class id with an empty category. The result goes
		// to EpgCallback, and loadOnlineEpg handles channel data of that shape.
		String categoryId = "";
		GetOnlineSameProgramTask task = new GetOnlineSameProgramTask(this, videoDetailInfo.title, videoDetailInfo.classId, categoryId, new EpgCallback(this));
		task.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}
	
	/**
	 * Builds the play request JSON. With a source whose deTitle is "5" and key "k", the result
	 * holds subTitle "5", source "k", breakPoint "0", videoId and classId. Empty subtitle or
	 * source fields are omitted.
	 */
	final String buildPlayParams(VideoDetailInfo videoDetailInfo) {
		String videoId = videoDetailInfo.id;
		String classId = videoDetailInfo.classId;
		String subTitle = "";
		String source = "";
		String breakPoint = "0";
		
		JSONObject json = new JSONObject();
		try {
			if(resourceInfoList != null 
					&& resourceInfoList.size() > 0
					&& sourcePosition >= 0) {
				subTitle = resourceInfoList.get(sourcePosition).deTitle;
				source = resourceInfoList.get(sourcePosition).key;
				
				if(!TextUtils.isEmpty(subTitle)) {
					json.put("subTitle", subTitle);
				}
				
				if(!TextUtils.isEmpty(source)) {
					json.put("source", source);
				}
			}

			// breakPoint is always "0", so playback starts from the beginning.
			json.put("breakPoint", breakPoint);
			json.put("videoId", videoId);
			json.put("classId", classId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json.toString();
	}
	
	/**
	 * Stores the chosen source index without a range check; playVideo and buildPlayParams use it
	 * as an index into resourceInfoList.
	 */
	public void setSourcePosition(int position) {
		this.sourcePosition = position;
	}
	
	public boolean isCollected() {
		return isCollected;
	}

	public boolean isRecommented() {
		return isRecommended;
	}
	
	/**
	 * The flag is reset first and stays false when the detail, its class id or its id is missing.
	 * The label then shows the not-collected text.
	 */
	private void refreshCollectState() {
		isCollected = false;
		collectDbHelper = VideoCollectDao.getIntance(application);
		if(videoDetailInfo != null) {
			if(videoDetailInfo.classId != null && videoDetailInfo.id != null) {
				String currentVideoId = videoDetailInfo.classId + videoDetailInfo.id;
				isCollected = collectDbHelper.isCollect(currentVideoId);
			}
		}
		
		if(isCollected && infoViews[BUTTON_COLLECT_INDEX] != null) {
			infoViews[BUTTON_COLLECT_INDEX].setText(R.string.video_details_collect_ok);
		} else {
			infoViews[BUTTON_COLLECT_INDEX].setText(R.string.video_details_collect);
		}
	}
	
	/**
	 * Same pattern as refreshCollectState, using the recommend table and the same class id plus id
	 * key.
	 */
	private void refreshRecommendState() {
		isRecommended = false;
		recommendDbHelper = RecommendDao.getIntance(application);
		if(videoDetailInfo != null) {
			if(videoDetailInfo.classId != null && videoDetailInfo.id != null) {
				String currentVideoId = videoDetailInfo.classId + videoDetailInfo.id;
				isRecommended = recommendDbHelper.isRecomend(currentVideoId);
			}
		}
		
		if(isRecommended && infoViews[BUTTON_RECOMMEND_INDEX] != null) {
			infoViews[BUTTON_RECOMMEND_INDEX].setText(R.string.video_details_recommend_ok);
		}else {
			infoViews[BUTTON_RECOMMEND_INDEX].setText(R.string.video_details_recommend);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Marks the stop so the next onResume posts a refresh. Launches with "isRemote" set to
		// true close the screen on stop.
		resumedFromStop = true;
		boolean isRemote = getIntent().getBooleanExtra("isRemote", false);
		Logger2.i("isRemote:" + isRemote);
		if(isRemote) {
			finish();
		}
	}
	
	@Override
	public void onFocusChange(View v, boolean isFocus) {
		// Debounce: each focus gain cancels the pending message and schedules a new one 600 ms
		// later, so fast D-pad moves across several tabs act only on the last one.
		// isCurrentFragment stays false until selectTab sets it again.
		if (isFocus && !isDestroyed && isPagerFocus) {
			isCurrentFragment = false;
			handler.removeMessages(MSG_FOCUS_DELAY);
			Message msg = new Message();
			msg.what = MSG_FOCUS_DELAY;
			msg.arg1 = v.getId();
			handler.sendMessageDelayed(msg, 600L);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Left and right are consumed while a scroll runs. Every other key falls through to the
		// base handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			if(isScrolling) {
				return true;
			}
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			if(isScrolling) {
				return true;
			}
		break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Set by onStop and cleared by onResume, so only a return from the stopped state refreshes,
	 * never the first resume.
	 */
	private boolean resumedFromStop = false;
	
	@Override
	protected void onResume() {
		super.onResume();
		if(resumedFromStop)
		{
			resumedFromStop = false;
			// At most one refresh stays pending, and it runs 300 ms after the resume.
			handler.removeMessages(MSG_RESUME_REFRESH);
			handler.sendEmptyMessageDelayed(MSG_RESUME_REFRESH, 300L);
		}
	}

	@SuppressLint("NewApi")
	private void setupBackground() {
		ImageView bgImageView = (ImageView)findViewById(R.id.base_bg_iv);
		loadBackground(bgImageView);
		int childHeight = SystemInfoUtils.getScreenHeight(this);
		String bgHeightStr = ToolUtils.getSharedPreferences(this, "video_details_bg_height");
		int parentHeight = 0;
		try {
			if(bgHeightStr != null && !"".equals(bgHeightStr)) {
				parentHeight = Integer.parseInt(bgHeightStr);
			}
			// With no stored value, or a stored 0, the height is taken from a live
			// HomeFragmentActivity in the application's activity list, if one is present.
			if(parentHeight == 0) {
				Iterator iterator = application.getListActity().iterator();
				while (iterator.hasNext()) {
					Activity object = (Activity) iterator.next();
					if (object.getClass() == HomeFragmentActivity.class) {
						HomeFragmentActivity instance = ((HomeFragmentActivity) object);
						if(instance != null) {
							parentHeight = instance.getBgHeight();
						}
						break;
					}
				}
			}
		} catch (Exception e) {
			// 读取失败时按屏幕高度处理
		}
		
		int height = childHeight >= parentHeight ? childHeight : parentHeight;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        bgImageView.setLayoutParams(params);
	}
	
	/**
	 * The popup spans the full screen width and 5/7 of its height; on a 1080 px screen that is
	 * 5400/7 = 771 px. It depends on initAdapter having cached the screen size.
	 */
	void showZhiboPopup(VideoBaseInfo baseInfo) {
		LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = mLayoutInflater.inflate(R.layout.video_details_zhibo_popupwindow, null);
		
		int width = screenWidth;
		int height = screenHeight * 5 / 7;
		EpgChannelPopup popup = new EpgChannelPopup(this, contentView, width, height);
		popup.show(baseInfo, epgGroupList , epgChannelMap);
	}
	
	/**
	 * The same intent key that onCreate reads the serialized video from.
	 */
	public static final String VIDEO_BASE_INFO = "video_base_info";

	public void videoDetailsPlayBtnClick() {
		// With no sources a long toast is shown and nothing is requested.
		if(resourceInfoList.size() <= 0){
			ToastUtil.toastLong(application, "暂无视频源");
			return;
		}else{
			if(sourcePosition >= 0) {
				currentKey = resourceInfoList.get(sourcePosition).key_en;
			}
			
			// If no page is cached for the chosen source, page 1 of 30 with sort "all" is
			// requested instead of playing. playVideo is called only once a page is cached.
			VideoDetailResourcePageInfo item = ToolUtils.hashMapDramaPageInfo.get(currentKey);
			if (item == null) {
				loadDramaPage(videoDetailInfo, defaultPageNo, defaultPageSize, currentKey, "all");
			} else {
				playVideo();
			}
		}
	}
}
