/*
 * Builds a TV home screen for music videos: seven poster slots (one big, six small) show the first
 * seven items of the first fetched page, and seven bottom rows with their buttons open other
 * music-video screens. onCreate binds the views, styles them, shows a progress dialog and then
 * starts four background tasks plus a background-image check, with results delivered to callback
 * objects that hold this activity. Once pageInfo is set, fillMusicViews draws the posters and
 * playMusic can start playback. The two static caches are public and outlive any single activity
 * instance, and the filter screen only opens after the filter-tag cache holds entries.
 */
package com.obvivex.tv.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.KeyDownHandlerListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.BackgroundManager;
import com.obvivex.tv.common.utils.DialogUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.database.MVCollectDao;
import com.obvivex.tv.entities.FeatureTagInfo;
import com.obvivex.tv.entities.MVCategoryInfo;
import com.obvivex.tv.entities.MusicInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.task.ChannelFeatureTask;
import com.obvivex.tv.task.MvCategoryTagsTask;
import com.obvivex.tv.task.MvCollectTask;
import com.obvivex.tv.task.MvIndexTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.OnKeyDownButton;
import com.obvivex.tv.widget.ScaleEffectRelativeLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MVMainActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Number of items requested from the index task. Only the first seven of these are drawn, but
	 * the whole list is handed to the player.
	 */
	private static final int PAGE_SIZE = 50;
	private static final int FIRST_PAGE = 1;
	/**
	 * Seven poster slots and seven bottom rows make fourteen containers. Container indexes 0 to 6
	 * are posters and 7 to 13 are the bottom rows.
	 */
	private static final int SMALL_SLOT_COUNT = 7;
	private static final int TOTAL_SLOT_COUNT = 14;
	/**
	 * Indexes into the fourteen-element view arrays. For poster slots 0 to 6 the same number is
	 * also the position in pageInfo.musicsInfo, so slot 3 plays item 3.
	 */
	private static final int SLOT_0=0;
	private static final int SLOT_1=1;
	private static final int SLOT_2=2;
	private static final int SLOT_3=3;
	private static final int SLOT_4=4;
	private static final int SLOT_5=5;
	private static final int SLOT_6=6;
	private static final int SLOT_7=7;
	private static final int SLOT_8=8;
	private static final int SLOT_9=9;
	private static final int SLOT_10=10;
	private static final int SLOT_11=11;
	private static final int SLOT_12=12;
	private static final int SLOT_13=13;
	
	/**
	 * Static, so entries survive across instances of this activity; this class only declares it
	 * and never writes to it directly.
	 */
	public static Map<String, FeatureTagInfo> mvTagsCacheMap = new HashMap<String, FeatureTagInfo>();
	/**
	 * Stays null until filter tags arrive. onClick treats both null and empty as "not loaded yet."
	 */
	public static List<MVCategoryInfo> mvFilterTagsListCache = null;	

	static final String TAG = MVMainActivity.class.getSimpleName();

	Bitmap background;
	ImageView baseBackgroundView;
	ScrollView scrollView;

	/**
	 * Each view array is index-aligned with its id array, so entry i of musicImageIds fills
	 * musicImages[i] in bindViews. The same pairing holds for every array pair below.
	 */
	private ImageView[] musicImages = new ImageView[7];
	private int[] musicImageIds = { R.id.music_big_image, R.id.music_small_image1, R.id.music_small_image2,
			R.id.music_small_image3, R.id.music_small_image4, R.id.music_small_image5, R.id.music_small_image6 };

	ImageView[] playLogoImages = new ImageView[7];
	private int[] playLogoImageIds = { R.id.music_activity_playlogo_big, R.id.music_activity_playlogo_small1,
			R.id.music_activity_playlogo_small2, R.id.music_activity_playlogo_small3, R.id.music_activity_playlogo_small4,
			R.id.music_activity_playlogo_small5, R.id.music_activity_playlogo_small6 };

	private CustomTextView[] titleViews = new CustomTextView[7];
	private int[] titleViewIds = { R.id.music_big_tv, R.id.music_small_tv1, R.id.music_small_tv2, R.id.music_small_tv3, R.id.music_small_tv4,
			R.id.music_small_tv5, R.id.music_small_tv6 };
	private OnKeyDownButton[] bottomButtons = new OnKeyDownButton[7];
	private int[] bottomButtonIds = { R.id.music_bottom_btn1, R.id.music_bottom_btn2, R.id.music_bottom_btn3, R.id.music_bottom_btn4,
			R.id.music_bottom_btn5, R.id.music_bottom_btn6, R.id.music_bottom_btn7 };
	 /**
	  * Fourteen entries in the same container order as relativeLayouts, so bindViews can pair
	  * shadow i and frame i with container i.
	  */
	 private ImageView[] shadowImages = new ImageView[14];
	 private int[] shadowImageIds = {R.id.shadow_music_big,R.id.shadow_music_small1,R.id.shadow_music_small2,R.id.shadow_music_small3,
			 R.id.shadow_music_small4,R.id.shadow_music_small5,R.id.shadow_music_small6,R.id.shadow_music_buttom_1,
			 R.id.shadow_music_buttom_2,R.id.shadow_music_buttom_3,R.id.shadow_music_buttom_4,R.id.shadow_music_buttom_5,
			 R.id.shadow_music_buttom_6,R.id.shadow_music_buttom_7};
	 private FrameLayout[] frameLayouts = new FrameLayout[14];
	 private int[] frameLayoutIds = {R.id.frame_music_big,R.id.frame_music_small1,R.id.frame_music_small2,R.id.frame_music_small3,
			 R.id.frame_music_small4,R.id.frame_music_small5,R.id.frame_music_small6,R.id.frame_music_buttom_1,
			 R.id.frame_music_buttom_2,R.id.frame_music_buttom_3,R.id.frame_music_buttom_4,R.id.frame_music_buttom_5,
			 R.id.frame_music_buttom_6,R.id.frame_music_buttom_7};
	 ScaleEffectRelativeLayout[] relativeLayouts = new ScaleEffectRelativeLayout[14];
	private int[] relativeLayoutIds = { R.id.music_big_relativelayout, R.id.music_small_relativelayout1, R.id.music_small_relativelayout2, 
			R.id.music_small_relativelayout3, R.id.music_small_relativelayout4, R.id.music_small_relativelayout5, R.id.music_small_relativelayout6,
			R.id.music_bottom_rl1, R.id.music_bottom_rl2, R.id.music_bottom_rl3, R.id.music_bottom_rl4, R.id.music_bottom_rl5, R.id.music_bottom_rl6, R.id.music_bottom_rl7 };

	/**
	 * Created and shown in onCreate before any loading task starts.
	 */
	Dialog progressDialog = null;
	boolean featureTagsLoaded = false;
	boolean filterTagsLoaded = false;

	private ImageLoader imageLoader = ImageLoaderHelper.newInstance();

	/**
	 * Null until the index page has been delivered. playMusic and fillMusicViews do nothing while
	 * it is null.
	 */
	VideoBasePageInfo pageInfo = null;

	/**
	 * Passed to BackgroundManager.checkBgUpdate in onCreate.
	 */
	private Handler handler = new MainActivityHandler(this);

	/**
	 * Closed in onDestroy only when it is non-null.
	 */
	MVCollectDao dbHelper = null;
	
	
	/**
	 * The big poster gets the big shadow, the six small posters share the small shadow, and all
	 * seven bottom rows share the button shadow. This must run after bindViews, because the
	 * shadowImages entries are null until then.
	 */
	private void setShadowImages(){
		shadowImages[SLOT_0].setImageResource(R.drawable.mv_horizental_big_shadow);
		shadowImages[SLOT_1].setImageResource(R.drawable.mv_horizental_small_shadow);
		shadowImages[SLOT_2].setImageResource(R.drawable.mv_horizental_small_shadow);
		shadowImages[SLOT_3].setImageResource(R.drawable.mv_horizental_small_shadow);
		shadowImages[SLOT_4].setImageResource(R.drawable.mv_horizental_small_shadow);
		shadowImages[SLOT_5].setImageResource(R.drawable.mv_horizental_small_shadow);
		shadowImages[SLOT_6].setImageResource(R.drawable.mv_horizental_small_shadow);
		shadowImages[SLOT_7].setImageResource(R.drawable.mv_btns_shadow);
		shadowImages[SLOT_8].setImageResource(R.drawable.mv_btns_shadow);
		shadowImages[SLOT_9].setImageResource(R.drawable.mv_btns_shadow);
		shadowImages[SLOT_10].setImageResource(R.drawable.mv_btns_shadow);
		shadowImages[SLOT_11].setImageResource(R.drawable.mv_btns_shadow);
		shadowImages[SLOT_12].setImageResource(R.drawable.mv_btns_shadow);
		shadowImages[SLOT_13].setImageResource(R.drawable.mv_btns_shadow);
	}
	
	//mv大图和底部按钮点击切换的监听器
	KeyDownHandlerListener playKeyListener = new ScrollDownKeyListener(this);
	/**
	 * The playKeyListener instance goes to poster containers and this one goes to bottom rows, as
	 * assigned in setKeyListeners.
	 */
	KeyDownHandlerListener bottomKeyListener = new ScrollUpKeyListener(this);
	
	/**
	 * Only containers 0, 2, 4 and 6 get playKeyListener, and only bottom rows 7 to 12 get
	 * bottomKeyListener. Containers 1, 3, 5 and 13 get no key-down listener from this method.
	 */
	private void setKeyListeners(){
		relativeLayouts[SLOT_0].setOnKeyDownListener(playKeyListener);
		relativeLayouts[SLOT_2].setOnKeyDownListener(playKeyListener);
		relativeLayouts[SLOT_4].setOnKeyDownListener(playKeyListener);
		relativeLayouts[SLOT_6].setOnKeyDownListener(playKeyListener);
		relativeLayouts[SLOT_7].setOnKeyDownListener(bottomKeyListener);
		relativeLayouts[SLOT_8].setOnKeyDownListener(bottomKeyListener);
		relativeLayouts[SLOT_9].setOnKeyDownListener(bottomKeyListener);
		relativeLayouts[SLOT_10].setOnKeyDownListener(bottomKeyListener);
		relativeLayouts[SLOT_11].setOnKeyDownListener(bottomKeyListener);
		relativeLayouts[SLOT_12].setOnKeyDownListener(bottomKeyListener);
	}
	

	/**
	 * Plays the item at position and passes the full fetched list along with it, so the player
	 * receives the whole page as context. A position beyond the list size makes List.get throw
	 * IndexOutOfBoundsException.
	 */
	private void playMusic(int position) {

		if (pageInfo != null) {
			ArrayList<MusicInfo> infoList = pageInfo.musicsInfo;

			MusicInfo musicInfo = infoList.get(position);
			PlayerHelper.startPlayerMV(infoList, musicInfo, position, true, false, this);
		}

	}

	/**
	 * The page result comes back through VideoInfoCallback, which holds this activity.
	 */
	private void loadMusicPage(int pageNo, int pageSize) {

		MvIndexTask task = new MvIndexTask(this, pageNo, pageSize, new VideoInfoCallback(this));
		task.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	/**
	 * Requires setContentView to have run first, or every findViewById returns null and the casts
	 * and listener calls fail. The first loop covers the seven posters with their titles and play
	 * logos and the seven bottom buttons. The second loop covers all fourteen containers and hands
	 * each one its own shadow and frame.
	 */
	private void bindViews() {

		baseBackgroundView = (ImageView) findViewById(R.id.base_bg_iv);
		scrollView=(ScrollView)findViewById(R.id.mv_activity_scrollview);

		for (int i = 0; i < SMALL_SLOT_COUNT; i++) {

			musicImages[i] = (ImageView) findViewById(musicImageIds[i]);

			titleViews[i] = (CustomTextView) findViewById(titleViewIds[i]);
			playLogoImages[i] = (ImageView) findViewById(playLogoImageIds[i]);

			bottomButtons[i] = (OnKeyDownButton) findViewById(bottomButtonIds[i]);
			bottomButtons[i].setOnClickListener(this);
		}
		
		for(int i = 0;i < TOTAL_SLOT_COUNT;i++){
			frameLayouts[i] = (FrameLayout) findViewById(frameLayoutIds[i]);
			shadowImages[i] = (ImageView) findViewById(shadowImageIds[i]);
			relativeLayouts[i] = (ScaleEffectRelativeLayout) findViewById(relativeLayoutIds[i]);
			relativeLayouts[i].setOnClickListener(this);
			relativeLayouts[i].setShadowAndFrameLayout(shadowImages[i], frameLayouts[i]);
		}
		
	}

	/**
	 * Assumes the list holds at least seven items. With fewer, List.get throws
	 * IndexOutOfBoundsException partway through, leaving the earlier slots filled and the later
	 * ones untouched.
	 */
	final void fillMusicViews() {
		if (pageInfo != null) {

			List<MusicInfo> infoList = pageInfo.musicsInfo;
			int defaultImageId1 = R.drawable.mv_default_horizental_big;
			int defaultImageId2 = R.drawable.mv_default_horizental_small;
			// The big slot uses the big default image for both of its configured images and loads
			// the mpic field. The small slots below load bpic instead.
			DisplayImageOptions firstImageOptions = ImageLoaderHelper.configurationOption(defaultImageId1, defaultImageId1);
			
			MusicInfo musicInfo=infoList.get(0);
			titleViews[0].setText(musicInfo.title);			
			
			ImageLoaderHelper.loadingImage(imageLoader, musicInfo.mpic, musicImages[0], firstImageOptions,
					new FirstPosterLoadListener(this),null);
			
			// One options object is shared by all six small slots. Each slot still gets its own
			// load listener class.
			DisplayImageOptions imageOptions = ImageLoaderHelper.configurationOption(defaultImageId2, defaultImageId2);
			
			musicInfo=infoList.get(1);			
			titleViews[1].setText(musicInfo.title);			
			ImageLoaderHelper.loadingImage(imageLoader, musicInfo.bpic, musicImages[1], imageOptions, new MainPosterLoadListener1(this),null);

			musicInfo=infoList.get(2);			
			titleViews[2].setText(musicInfo.title);			
			ImageLoaderHelper.loadingImage(imageLoader, musicInfo.bpic, musicImages[2], imageOptions, new MainPosterLoadListener2(this),null);
			
			musicInfo=infoList.get(3);			
			titleViews[3].setText(musicInfo.title);			
			ImageLoaderHelper.loadingImage(imageLoader, musicInfo.bpic, musicImages[3], imageOptions, new MainPosterLoadListener3(this),null);
			
			musicInfo=infoList.get(4);			
			titleViews[4].setText(musicInfo.title);			
			ImageLoaderHelper.loadingImage(imageLoader, musicInfo.bpic, musicImages[4], imageOptions, new MainPosterLoadListener4(this),null);
			
			musicInfo=infoList.get(5);			
			titleViews[5].setText(musicInfo.title);			
			ImageLoaderHelper.loadingImage(imageLoader, musicInfo.bpic, musicImages[5], imageOptions, new MainPosterLoadListener5(this),null);
			
			musicInfo=infoList.get(6);			
			titleViews[6].setText(musicInfo.title);			
			ImageLoaderHelper.loadingImage(imageLoader, musicInfo.bpic, musicImages[6], imageOptions, new MainPosterLoadListener6(this),null);
		}

	}

	private void addAllMvToCollection() {
		Logger2.debug(TAG, "MVCollectDBUtil addMVCollectAll");
		// The task result goes to CollectListCallback, which holds this activity.
		new MvCollectTask(this, new CollectListCallback(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	/**
	 * 为了标签筛选页面缓存
	 */
	private void loadCollectList() {
		// Despite the method name, this starts MvCategoryTagsTask, and FilterTagsCallback receives
		// its result.
		new MvCategoryTagsTask(this, new FilterTagsCallback(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	/**
	 * The channel is given to both the task and the callback, so the callback knows which channel
	 * the result belongs to.
	 */
	protected void loadMvTags(String channel) {
		new ChannelFeatureTask(channel, new TagsLoadCallback(this, channel)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	/**
	 * Each poster container maps to playMusic with its slot number. Each bottom row and its button
	 * open the same screen, so a click on either the container or the inner button has the same
	 * effect.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.music_big_relativelayout:
			playMusic(SLOT_0);
			break;

		case R.id.music_small_relativelayout1:
			playMusic(SLOT_1);
			break;

		case R.id.music_small_relativelayout2:
			playMusic(SLOT_2);
			break;

		case R.id.music_small_relativelayout3:
			playMusic(SLOT_3);
			break;

		case R.id.music_small_relativelayout4:
			playMusic(SLOT_4);
			break;

		case R.id.music_small_relativelayout5:
			playMusic(SLOT_5);
			break;

		case R.id.music_small_relativelayout6:
			playMusic(SLOT_6);
			break;

		case R.id.music_bottom_rl1:

			Intent intent1 = new Intent(MVMainActivity.this, MVSearchActivity.class);
			startActivity(intent1);
			break;

		case R.id.music_bottom_btn1:
			Intent intent1_ = new Intent(MVMainActivity.this, MVSearchActivity.class);
			startActivity(intent1_);
			break;

		case R.id.music_bottom_rl2:

			Intent intent2 = new Intent(MVMainActivity.this, MVCollectActivity.class);
			startActivity(intent2);
			break;

		case R.id.music_bottom_btn2:
			Intent intent2_ = new Intent(MVMainActivity.this, MVCollectActivity.class);
			startActivity(intent2_);
			break;

		case R.id.music_bottom_rl3:

			Intent intent3 = new Intent(MVMainActivity.this, MVPremiereActivity.class);
			startActivity(intent3);
			break;

		case R.id.music_bottom_btn3:
			Intent intent3_ = new Intent(MVMainActivity.this, MVPremiereActivity.class);
			startActivity(intent3_);
			break;

		case R.id.music_bottom_rl4:

			Intent intent4 = new Intent(MVMainActivity.this, MVRadioActivity.class);
			startActivity(intent4);
			break;

		case R.id.music_bottom_btn4:
			Intent intent4_ = new Intent(MVMainActivity.this, MVRadioActivity.class);
			startActivity(intent4_);
			break;

		case R.id.music_bottom_rl5:

			Intent intent5 = new Intent(MVMainActivity.this, MVConcertActivity.class);
			startActivity(intent5);
			break;

		case R.id.music_bottom_btn5:
			Intent intent5_ = new Intent(MVMainActivity.this, MVConcertActivity.class);
			startActivity(intent5_);
			break;

		case R.id.music_bottom_rl6:

			Intent intent6 = new Intent(MVMainActivity.this, MVRankingListActivity.class);
			startActivity(intent6);
			break;

		case R.id.music_bottom_btn6:
			Intent intent6_ = new Intent(MVMainActivity.this, MVRankingListActivity.class);
			startActivity(intent6_);
			break;
		case R.id.music_bottom_rl7:

			// The filter screen opens only when the cached filter tags are non-null and non-empty.
			// Otherwise a short toast says data is still loading.
			if (mvFilterTagsListCache != null && mvFilterTagsListCache.size() > 0) {
				Intent intent7 = new Intent(MVMainActivity.this, MVFilterActivity.class);
				startActivity(intent7);
			} else {
				ToastUtil.toastShort(MVMainActivity.this, "数据加载中");
			}

			break;
		case R.id.music_bottom_btn7:
			if (mvFilterTagsListCache != null && mvFilterTagsListCache.size() > 0) {
				Intent intent7_ = new Intent(MVMainActivity.this, MVFilterActivity.class);
				startActivity(intent7_);
			} else {
				ToastUtil.toastShort(MVMainActivity.this, "数据加载中");
			}

			break;

		}
	}

	/**
	 * The order matters: the content view comes before bindViews, and bindViews comes before
	 * setShadowImages and setKeyListeners, which index into the filled arrays. The dialog is shown
	 * before the loading tasks start.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.music_activity);
		bindViews();
		setShadowImages();
		setKeyListeners();
		progressDialog = DialogUtils.showProgressBar(this);
		progressDialog.show();

		loadBackground(baseBackgroundView, R.drawable.mv_bg);
		addAllMvToCollection();

		loadMusicPage(FIRST_PAGE, PAGE_SIZE);

		loadMvTags("mv");

		loadCollectList();

		BackgroundManager backgroundManager = new BackgroundManager();
		// Reads the stored background URL from shared preferences under "image.background.url" and
		// passes the handler so the manager can report back on the UI thread.
		backgroundManager.checkBgUpdate(this, handler, ToolUtils.getSharedPreferences(this, "image.background.url"));
	}

	@Override
	protected void onDestroy() {
		// The database helper is closed before super.onDestroy runs.
		if (dbHelper != null)
			dbHelper.closeDBHelper();
		//释放内存
		super.onDestroy();
		// Recycles only a bitmap that exists and has not already been recycled, then clears the
		// reference so it is not used again.
		if (background != null && !background.isRecycled()) {
			background.recycle();
			System.gc();
			background = null;
		}
		finish();
		application.removeActivity(this);
		
		// Clears the image loader's memory cache, dropping the poster bitmaps loaded for this
		// screen.
		ImageLoaderHelper.clearMemoryCache();
	}
}
