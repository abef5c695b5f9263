/*
 * Runs the MV radio screen: a grid of radio entries taken from the "radio" group of the tags
 * cached by MVMainActivity, plus a list of songs loaded by an MvRadioTask. After a list arrives,
 * applyPageData fills playList and posts a delayed MSG_START_PLAYBACK to messageHandler, a
 * RadioHandler built on this activity. onStop and onResume post that message again when the screen
 * returns. playCurrent then starts playback with PlayerHelper from currentMusic or the first item.
 * Button and grid listener objects receive the activity and work through its package-private
 * fields. A shared focus frame is moved onto each focused button by a FocusAnimator.
 */
package com.obvivex.tv.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.MvRadioGridAdapter;
import com.obvivex.tv.common.utils.AnimationBuilder;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.BackgroundManager;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.database.MVCollectDao;
import com.obvivex.tv.entities.FeatureSecTagInfo;
import com.obvivex.tv.entities.FeatureTagInfo;
import com.obvivex.tv.entities.FeatureThrTagInfo;
import com.obvivex.tv.entities.MusicInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.fragment.PlayerMVFragment;
import com.obvivex.tv.task.MvRadioTask;
import com.obvivex.tv.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/*
 * MV电台主页
 */
public class MVRadioActivity extends BaseActivity implements View.OnFocusChangeListener {
	
	/**
	 * Message that starts playback; applyPageData, onResume and stopLoading post or remove it so
	 * at most one is pending.
	 */
	static final int MSG_START_PLAYBACK = 10001;
	private static final int MSG_REFRESH_BG = 10002;
	static final String TAG = MVRadioActivity.class.getSimpleName();

	Activity activity;
	ImageView randomButton, collectButton, bgImage;
	GridView radioGrid;
	MvRadioGridAdapter gridAdapter;
	ImageView focusPoster;
	CustomTextView rightTopText;
	Bitmap bgBitmap;
	View focusView;
	private FrameLayout playerContainer;
	public FragmentManager fragmentManager;
	PlayerMVFragment playerFragment;
	MVCollectDao collectManager;
	MusicInfo currentMusic;
	boolean isCollected;
	boolean singleLoop;
	private MvRadioTask listTask;
	VideoBasePageInfo pageInfo;

	ProgressBar loadingProgress;
	private RelativeLayout playerLayout;
	private ImageView coverImage;
	private CustomTextView titleText;
	private ImageView maxButton;
	private ImageView forwardButton;
	private ImageView focusImage;
	private FocusAnimator focusHelper;
	private AnimationBuilder animHelper;
	private boolean isFirstFocus = true;

	private FeatureTagInfo tagInfo = null;
	private List<FeatureSecTagInfo> featureGroups = null;
	List<FeatureThrTagInfo> featureContents = null;

	boolean playRequested = false;
	/**
	 * Current song list; applyPageData replaces its contents, and playIndex is reset to 0 with it.
	 */
	ArrayList<MusicInfo> playList = new ArrayList<>();
	int playIndex = 0;

	/**
	 * The first page with 30 items is requested in onCreate and loadFirstPage.
	 */
	private int pageNo = 1;
	private int pageSize = 30;

	private Handler messageHandler = new RadioHandler(this);
	boolean gridScrolling = false, movedUp = false;

	/**
	 * Returns the contents of the group named "radio". Every entry is checked and a later match
	 * replaces an earlier one, so [radio A, other, radio B] gives B's list. It returns null if
	 * contents is null or no group matches.
	 */
	private List<FeatureThrTagInfo> parseRadioList(List<FeatureSecTagInfo> contents) {
		String tagName = "radio";
		List<FeatureThrTagInfo> resultList = null;
		if (contents != null) {
			int count = contents.size();
			for (int i = 0; i < count; i++){
				FeatureSecTagInfo feaSec = contents.get(i);
				resultList = tagName.equals(feaSec.name) ? feaSec.featureSecContents : resultList;
			}
		}
		return resultList;
	}

	void applyPageData(VideoBasePageInfo info) {
		playList.clear();
		if (info != null && info.musicsInfo != null && info.musicsInfo.size() > 0) {
			playList.addAll(info.musicsInfo);
		}
		playIndex = 0;
		// Drops any start message still pending, so a new list starts playback only once, 500
		// after it is applied; an empty list posts nothing.
		messageHandler.removeMessages(MSG_START_PLAYBACK);
		if (playList != null && playList.size() > 0) {
			messageHandler.sendEmptyMessageDelayed(MSG_START_PLAYBACK, 500);
		} else {
			Logger2.info("暂无数据");
		}
	}

	void loadFirstPage(String bigModuleName) {
		loadRadioList(bigModuleName, pageNo, pageSize);
	}

	private void loadRadioList(String bigModuleName, int pageNo, int pageSize) {
		Logger2.info("获取：" + bigModuleName);
		listTask = new MvRadioTask(this, bigModuleName, -1, "", pageNo, pageSize, new MVRadioDataCallback(this));
		listTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	private void moveFocusTo(View view, boolean followAnim) {
		// Centers the wider focus frame on the view: a 200-pixel frame on a 160-pixel view gives
		// dis 40, which moves x left by 20. y is raised by the top margin only in that same case.
		int[] xy = LayoutUtils.getViewLocationXY(view);
		int dis = getResources().getDimensionPixelSize(R.dimen.mv_radio_foucs_width) - view.getWidth();
		int topMargin = getResources().getDimensionPixelSize(R.dimen.home_nav_focus_margin_top);
		if (dis > 0) {
			xy[0] = xy[0] - dis / 2;
			xy[1] = xy[1] - topMargin;
		}
		// A negative x leaves the frame where it is.
		if (xy[0] >= 0) {
			// The first focus jumps the frame straight into place with a zero duration. Later
			// focus changes glide it over 200.
			if (isFirstFocus) {
				isFirstFocus = false;
				focusHelper.setFocusViewXY(xy);
				focusHelper.flyMove(xy, 0, false);
			} else {
				focusHelper.flyMove(xy, 200, false);
			}
		}
	}

	void setLooping(boolean loop) {
		if (playerFragment != null) {
			playerFragment.setPlayLooping(loop);
		}
	}

	private void initViews() {
		bgImage = (ImageView) findViewById(R.id.base_bg_iv);
		loadingProgress = (ProgressBar) findViewById(R.id.mv_redio_activity_ps);
		collectManager = MVCollectDao.getIntance(this);
		resetProgress();
		titleText = (CustomTextView) findViewById(R.id.mv_top_title_tv);
		titleText.setText("电台");
		rightTopText = (CustomTextView) findViewById(R.id.top_right_tv);
		playerLayout = (RelativeLayout) findViewById(R.id.mv_radio_activity_videoplayer);
		playerContainer = (FrameLayout) findViewById(R.id.mv_playerwindow_framelayout);
		maxButton = (ImageView) findViewById(R.id.mv_radio_max);
		maxButton.setOnClickListener(new MVRadioButtonClickListener(this));
		maxButton.setOnFocusChangeListener(this);
		randomButton = (ImageView) findViewById(R.id.mv_radio_random);
		// Reads resources through the activity field, so onCreate must set that field before
		// calling initViews.
		randomButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.mv_radio_order_unselected));
		randomButton.setOnClickListener(new MVRadioButtonClickListener(this));
		randomButton.setOnFocusChangeListener(this);
		collectButton = (ImageView) findViewById(R.id.mv_radio_collect);
		collectButton.setOnClickListener(new MVRadioButtonClickListener(this));
		collectButton.setOnFocusChangeListener(this);
		forwardButton = (ImageView) findViewById(R.id.mv_radio_forward);
		forwardButton.setOnClickListener(new MVRadioButtonClickListener(this));
		forwardButton.setOnKeyListener(new RadioRightKeyListener(this));
		forwardButton.setOnFocusChangeListener(this);
		focusImage = (ImageView) findViewById(R.id.mv_radio_focsu_image);
		focusHelper = new FocusAnimator(focusImage);
		radioGrid = (GridView) findViewById(R.id.mv_radio_activity_gv);
		radioGrid.setOnKeyListener(new RadioUpDownKeyListener(this));
		radioGrid.setOnScrollListener(new MVRadioScrollListener(this));
		initGridAdapter();
		bindGridListeners();
	}

	private void setRadioItems(List<FeatureThrTagInfo> items) {
		gridAdapter.setItems(items);
		gridAdapter.setCurSelectedItem(0);
	}

	private void initGridAdapter() {
		gridAdapter = new MvRadioGridAdapter(this);
		radioGrid.setAdapter(gridAdapter);
		// featureContents is never null here, because onCreate replaces a null result with an
		// empty list before initViews.
		setRadioItems(featureContents);
		gridAdapter.setOnMVRadioGridviewItemListener(new MVRadioItemClickListener(this));
	}

	private void bindGridListeners() {
		radioGrid.setOnItemSelectedListener(new MVRadioItemSelectedListener(this));
		radioGrid.setOnFocusChangeListener(new MVRadioFocusChangeListener(this));
		radioGrid.setOnItemClickListener(new MVRadioGridItemClickListener(this));
		// animHelper is created only here, so the two focus animation methods must not run before
		// initViews.
		animHelper = new AnimationBuilder();
		radioGrid.requestFocus();
	}

	/**
	 * Sets a scale of 1000 with no progress and disables the bar.
	 */
	final void resetProgress() {
		if (loadingProgress != null) {
			loadingProgress.setMax(1000);
			loadingProgress.setProgress(0);
			loadingProgress.setEnabled(false);
		}
	}

	/**
	 * Asks the collect database for the current state on each call, then removes a saved MV or
	 * saves an unsaved one. With a player fragment present, currentMusic must be set or the id
	 * lookup throws.
	 */
	final void toggleCollect() {
		if (playerFragment != null) {
			isCollected = collectManager.isCollect(currentMusic.id);
			if (isCollected) {
				playerFragment.delCollectMV();
			} else {
				playerFragment.collectMV(false);
			}
		}
	}
	
	/**
	 * Stops the running player first, then starts the list at playIndex from currentMusic, or from
	 * the first item when no song is current yet.
	 */
	final void playCurrent() {
		if (playerFragment != null) {
			playerFragment.myPlayStop();
		}
		if (playList != null && playList.size() > 0) {
			if (currentMusic == null) {
				PlayerHelper.startPlayerMV(playList, playList.get(0), playIndex, true, false, activity);
			} else {
				PlayerHelper.startPlayerMV(playList, currentMusic, playIndex, true, false, activity);
			}
		}
	}
	
	private void stopLoading() {
		messageHandler.removeMessages(MSG_START_PLAYBACK);
		// Cancels the list task only while it is still running and not already cancelled.
		if (listTask != null && listTask.getStatus() != AsyncTask.Status.FINISHED && !listTask.isCancelled()) {
			listTask.cancel(true);
		}
		if (playerFragment != null) {
			playerFragment.stopLoadApkReolve();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mv_radio_activity);
		fragmentManager = getSupportFragmentManager();
		activity = this;
		// This reads the "mv" tags from the MVMainActivity cache; a missing entry leaves the
		// radio list empty.
		tagInfo = MVMainActivity.mvTagsCacheMap.get("mv");
		// A missing cache entry or group ends up as an empty list, so the grid adapter always
		// receives a non-null list.
		featureGroups = tagInfo != null ? tagInfo.featureContents : null;
		featureContents = parseRadioList(featureGroups);
		if (featureContents == null) {
			featureContents = new ArrayList<FeatureThrTagInfo>();
		}
		initViews();
		loadBackground(bgImage, R.drawable.mv_bg);
		BackgroundManager bm = new BackgroundManager();
		// Checks whether the background needs an update against the saved background URL key,
		// reporting through messageHandler.
		bm.checkBgUpdate(this, messageHandler, ToolUtils.getSharedPreferences(this, "image.background.url"));
		loadRadioList("热门推荐", pageNo, pageSize);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops pending playback, the list load and the player's resolving work before the
		// activity is released.
		stopLoading();
		finish();
		application.removeActivity(this);
		ImageLoaderHelper.clearMemoryCache();
	}

	public void doPlayNext() {
		if (playerFragment != null) { playerFragment.doMVOnComletePlay(false); }
	}

	@Override
	public void onFocusChange(View view, boolean isFocus) {
		if (isFocus) {
			// Moving the frame needs API level 11 or higher; below that, focus gets no frame.
			// Losing focus always hides the frame.
			if (Build.VERSION.SDK_INT >= 11) { moveFocusTo(view, false); }
		} else {
			focusImage.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set only by onStop, so the first onResume after onCreate does nothing. Returning to the
		// screen restarts playback at once, with any queued start removed first.
		if (isStoppedForResume) {
			messageHandler.removeMessages(MSG_START_PLAYBACK);
			messageHandler.sendEmptyMessage(MSG_START_PLAYBACK);
			isStoppedForResume = false;
		}
	}

	private boolean isStoppedForResume = false;

	@Override
	protected void onStop() {
		super.onStop();
		isStoppedForResume = true;
	}

	public void showOnFocusAnimation(View view) {
		animHelper.setAttributs(1.0f, 1.1f, 1.0f, 1.1f, 100);
		view.startAnimation(animHelper.createAnimation());
	}

	/**
	 * Same animation as showOnFocusAnimation with the from and to values swapped, so focus
	 * followed by loss of focus brings the view back to where it started.
	 */
	public void showLooseFocusAinimation(View view) {
		animHelper.setAttributs(1.1f, 1.0f, 1.1f, 1.0f, 100);
		view.startAnimation(animHelper.createAnimation());
	}

	boolean pendingPlay = false;

}
