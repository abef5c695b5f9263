package com.obvivex.tv.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.dlna.dmr.ObviVexTVUpnpService;
import com.obvivex.tv.R;
import com.obvivex.tv.adapter.HomeFragmentAdapter;
import com.obvivex.tv.adapter.HomeRecommendFragmentAdapter;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.BackgroundManager;
import com.obvivex.tv.common.utils.ChannelClassifyCallback;
import com.obvivex.tv.common.utils.ChildListCallback;
import com.obvivex.tv.common.utils.DeviceBindManager;
import com.obvivex.tv.common.utils.DialogUtils;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.XmppConnectioned;
import com.obvivex.tv.entities.WeatherDetail;
import com.obvivex.tv.fragment.HomeCategoryFragment;
import com.obvivex.tv.fragment.HomeOnlineFragment;
import com.obvivex.tv.fragment.HomeRecMultipleFragment;
import com.obvivex.tv.receivers.HomeActivityReceiver;
import com.obvivex.tv.receivers.NetworkStateListener;
import com.obvivex.tv.task.AsyncAutoRegisterTask;
import com.obvivex.tv.task.AsyncLoadInitJsonTask;
import com.obvivex.tv.task.ChannelClassifyTask;
import com.obvivex.tv.task.ChannelListByTypeTask;
import com.obvivex.tv.task.LoginTask;
import com.obvivex.tv.task.WeatherPluginTask;
import com.obvivex.tv.widget.OnKeyDownImageView;
import com.obvivex.xmpp.account.RegisterUserTask;

import java.util.Timer;

/**
 * The home screen that SplashActivity opens: the tab bar over the five home tabs, the recommend
 * category pages, clock, weather and message line, and the start of login, XMPP, UPnP and the
 * appointment service. Its helpers in this package do the key, focus and message work.
 */
public class HomeFragmentActivity extends BaseActivity implements NetworkStateListener {
	static final String TAG = HomeFragmentActivity.class.getSimpleName();

	/**
	 * Every delayed step goes through this handler, so onDestroy can drop them all at once with
	 * removeCallbacksAndMessages.
	 */
	Handler messageHandler = new HomeFragmentHandler(this);

	TextView weekTextView;
	TextView cityTextView;
	ImageView weatherIcon;
	Animation weatherFadeIn;
	TextView timeTextView;
	TextView messageTextView;
	ImageView baseBgImageView;
	View searchButton;
	View settingButton;
	public ImageView mNavFocImageView;
	ImageView recommendFocusImage;
	View recommendNavLayout;
	private View errorLoadingLayout;
	/**
	 * One update dot per nav tab, in the same order as navButtonIds and dotIds.
	 */
	public ImageView[] updateDotImageViews = new ImageView[5];
	/**
	 * Index of the category tab in the nav arrays; its dot is the one hidden after the MV tile has
	 * been opened.
	 */
	public int categoryIndex = HomeFragmentAdapter.CATEGORY_FLAG;

	/**
	 * Index i is both nav button i and page i of mainViewPager, so this order must match the pages
	 * of homeAdapter.
	 */
	final int[] navButtonIds = { R.id.recommend_btn, R.id.online_btn, R.id.category_btn,
			R.id.my_obvivex_btn, R.id.setting_btn };
	private final int[] dotIds = { R.id.home_category_recommend_dot, R.id.home_category_online_dot,
			R.id.home_category_category_dot, R.id.home_category_mykanke_dot,
			R.id.home_category_setting_dot };
	/**
	 * Index into navButtonIds of the selected tab; onRestart and the MENU and BACK handling read
	 * it.
	 */
	int currentNavIndex = 0;

	ViewPager mainViewPager;
	HomeFragmentAdapter homeAdapter;
	boolean isHomeAdapterSet = false;
	ViewPager recommendViewPager;
	HomeRecommendFragmentAdapter recommendAdapter;
	int savedIndex = 0;
	boolean isRecommendDefault = true;
	public boolean isScrolling = false;
	public boolean isNextPage = false;
	/**
	 * Set first in onDestroy, so code that reads it sees it before teardown begins.
	 */
	public boolean isDestory = false;

	Dialog exitDialog;
	public Dialog loadingDialog;

	DeviceBindManager obviVexXmpp;
	public XmppConnectioned xmppConnectionUtil;
	RegisterUserTask xmppTask;

	public WeatherDetail weatherDetail;
	WeatherPluginTask weatherTask;
	/** Weather loads tried since the last weather update (16406 stops after five). */
	int weatherLoadTries = 0;
	private boolean weatherIconShown = false;

	private HomeActivityReceiver homeReceiver;
	private HomeAdvertReceiver advertReceiver;
	private Timer clockTimer;
	private Timer weatherTimer;
	private AsyncLoadInitJsonTask initTask;
	private LoginTask loginTask;
	private AsyncAutoRegisterTask registerTask;
	private FocusAnimator navFocusHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_fragment_activity);
		initViews();
		loadBackground(baseBgImageView);
		new BackgroundManager().checkBgUpdate(this, messageHandler, ToolUtils.getSharedPreferences(this, "image.background.url"));
		application.addActivity(this);

		// The adapter must be set before the pager's current item is chosen.
		setupHomeAdapter();
		// the tab that Settings -> 偏好设置 names as the home page ("0" 推荐, "1" 直播)
		int homePage = 0;
		// The stored value must be a tab index from 0 to 4, because it also indexes navButtonIds;
		// a missing or unreadable value leaves 0.
		try {
			homePage = Integer.parseInt(ToolUtils.getSharedPreferences(this, "video.default.home.page"));
		} catch (NumberFormatException e) {
			// not chosen yet: 推荐
		}
		mainViewPager.setCurrentItem(homePage, false);
		selectNavItem(homePage);
		OnKeyDownImageView homeButton = (OnKeyDownImageView) findViewById(navButtonIds[homePage]);
		homeButton.requestFocus();
		// Deferred 500 ms so it runs after onCreate, when the views have been measured.
		messageHandler.postDelayed(new DelayedHighlightOnceRunnable(this, homeButton), 500);

		registerHomeReceiver();
		// Each XMPP helper gets its own callback object; disXmppConnect closes both.
		obviVexXmpp = new DeviceBindManager(getApplication(), new XmppMessageCallback(this), application);
		xmppConnectionUtil = new XmppConnectioned(getApplication(), new XmppMessageCallback(this), application);

		// init.json is fetched again when the splash screen only had the local copy.
		if (!ToolUtils.loadInitJsonFromNet) {
			messageHandler.sendEmptyMessageDelayed(16402, 2000);
		}
		// Start-up steps are spread out by delay, from 500 ms to 5 s after creation.
		messageHandler.sendEmptyMessageDelayed(16403, 1000);
		messageHandler.sendEmptyMessageDelayed(16404, 3000);
		messageHandler.sendEmptyMessageDelayed(16405, 500);
		messageHandler.sendEmptyMessageDelayed(16387, 5000);
		messageHandler.sendEmptyMessageDelayed(16406, 2000);
		// The clock task runs once after 1 s; clockTimer is cancelled in onDestroy.
		clockTimer = new Timer();
		clockTimer.schedule(new HomeMessageTimerTask(this), 1000);
		messageHandler.postDelayed(new StartAppointmentServiceRunnable(this), 5000);
	}

	private void initViews() {
		baseBgImageView = (ImageView) findViewById(R.id.base_bg_iv);
		messageTextView = (TextView) findViewById(R.id.message_tv);
		timeTextView = (TextView) findViewById(R.id.time_tv);
		cityTextView = (TextView) findViewById(R.id.city_tv);
		weekTextView = (TextView) findViewById(R.id.week_tv);
		weatherIcon = (ImageView) findViewById(R.id.weather_icon_iv);
		weatherFadeIn = new AlphaAnimation(0.0f, 1.0f);
		weatherFadeIn.setDuration(1000);
		mainViewPager = (ViewPager) findViewById(R.id.main_fragment_viewpager);
		recommendViewPager = (ViewPager) findViewById(R.id.main_recommend_fragment_viewpager);
		recommendNavLayout = findViewById(R.id.home_recommend_nav_lin);
		recommendFocusImage = (ImageView) findViewById(R.id.recommend_focus_image);
		mNavFocImageView = (ImageView) findViewById(R.id.nav_focus_image);
		navFocusHelper = new FocusAnimator(mNavFocImageView);
		errorLoadingLayout = findViewById(R.id.error_loading_layout);
		// Created here but not shown; DialogUtils.showDialog shows it when needed.
		loadingDialog = DialogUtils.showProgressBar(this);

		// navButtonIds and dotIds must both have the length of updateDotImageViews (5).
		for (int i = 0; i < navButtonIds.length; i++) {
			findViewById(navButtonIds[i]).setOnFocusChangeListener(new ButtonFocusChangeListener(this));
			updateDotImageViews[i] = (ImageView) findViewById(dotIds[i]);
		}
		// The category dot stays hidden once the MV tile has been opened.
		if (ToolUtils.getBSharedPreferences(this, "shared_update_dot")) {
			updateDotImageViews[categoryIndex].setVisibility(View.GONE);
		}

		int[] up = { KeyEvent.KEYCODE_DPAD_UP };
		int[] upDown = { KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN };
		((OnKeyDownImageView) findViewById(R.id.recommend_btn)).setOnKeyDownReturnTrueListener(new HomeNewsKeyDownListener(this), upDown);
		((OnKeyDownImageView) findViewById(R.id.online_btn)).setOnKeyDownReturnTrueListener(new HomeOnlineKeyDownListener(this), upDown);
		OnKeyDownImageView categoryButton = (OnKeyDownImageView) findViewById(R.id.category_btn);
		categoryButton.setOnKeyDownReturnTrueListener(new NavFocusKeyDownListener(this), up);
		categoryButton.setOnKeyDownReturnSuperListener(new NavHideKeyDownListener(this), new int[] { KeyEvent.KEYCODE_DPAD_DOWN });
		OnKeyDownImageView mykankeButton = (OnKeyDownImageView) findViewById(R.id.my_obvivex_btn);
		mykankeButton.setOnKeyDownReturnTrueListener(new NavFocusKeyDownListener(this), up);
		mykankeButton.setOnKeyListener(new MykankeTabKeyListener(this));
		OnKeyDownImageView setting = (OnKeyDownImageView) findViewById(R.id.setting_btn);
		setting.setOnKeyDownReturnTrueListener(new NavFocusKeyDownListener(this), up);
		setting.setOnKeyListener(new SettingTabKeyListener(this));
		settingButton = setting;

		OnKeyDownImageView search = (OnKeyDownImageView) findViewById(R.id.search_iv);
		search.setOnKeyDownReturnTrueListener(new HomeKeyDownListener(this), new int[] { KeyEvent.KEYCODE_DPAD_DOWN });
		search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomeFragmentActivity.this, SearchActivity.class));
			}
		});
		searchButton = search;
	}

	/** The receiver serves network changes, new XMPP messages and weather updates. */
	private void registerHomeReceiver() {
		// Network, wifi hotspot, message and weather broadcasts all reach HomeActivityReceiver,
		// which is unregistered in onDestroy.
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
		filter.addAction("com.obvivex.tv.receivers.new.message");
		filter.addAction("com.obvivex.tv.receivers.updateWeatherReciver");
		homeReceiver = new HomeActivityReceiver(this);
		registerReceiver(homeReceiver, filter);
	}

	void setupHomeAdapter() {
		// isHomeAdapterSet records that the main pager has its adapter.
		homeAdapter = new HomeFragmentAdapter(getSupportFragmentManager());
		homeAdapter.setOnFocusInter(new HomeKeyNavigationListener(this));
		homeAdapter.setFocuImage((ImageView) findViewById(R.id.home_focus_image));
		mainViewPager.setAdapter(homeAdapter);
		mainViewPager.setOnPageChangeListener(new HomePagerSelectListener(this));
		isHomeAdapterSet = true;
	}

	void setupRecommendAdapter() {
		// Not called from onCreate; the recommend pager has no adapter until this runs.
		recommendAdapter = new HomeRecommendFragmentAdapter(getSupportFragmentManager());
		recommendAdapter.setOnFocusInter(new HomeKeyListener(this));
		recommendAdapter.setFocuImage(recommendFocusImage);
		recommendViewPager.setAdapter(recommendAdapter);
		recommendViewPager.setOnPageChangeListener(new HomePagerScrollListener(this));
	}

	/** Moves the focus into the recommend category page once it has been laid out. */
	void postDelayedTask() {
		messageHandler.postDelayed(new RecMovieFocusRunnable(this), 500);
	}

	void setErrorLayoutVisibility(int visibility) {
		errorLoadingLayout.setVisibility(visibility);
	}

	void selectNavItem(int index) {
		for (int i = 0; i < navButtonIds.length; i++) {
			findViewById(navButtonIds[i]).setSelected(i == index);
		}
	}

	void moveFocusToView(View view, boolean isFirst) {
		moveFocusToViewAnimated(view, isFirst, false);
	}

	/**
	 * Puts the tab focus frame round the view: at once the first time, else in 200 ms. With
	 * keepHidden the frame moves without being shown.
	 */
	void moveFocusToViewAnimated(View view, boolean isFirst, boolean keepHidden) {
		// If the frame is 40 px wider than the view, it moves 20 px left so it is centred, and
		// also up by the top margin.
		int[] xy = LayoutUtils.getViewLocationXY(view);
		int dis = mNavFocImageView.getWidth() - view.getWidth();
		if (dis > 0) {
			xy[0] = xy[0] - dis / 2;
			xy[1] = xy[1] - getResources().getDimensionPixelSize(R.dimen.home_nav_focus_margin_top);
		}
		// A frame that would start left of the screen edge is not moved.
		if (xy[0] >= 0) {
			if (isFirst) {
				// The first placement sets the start point, so this move has no travel.
				navFocusHelper.setFocusViewXY(xy);
				navFocusHelper.flyMove(xy, 0, keepHidden);
			} else {
				navFocusHelper.flyMove(xy, 200, keepHidden);
			}
		}
	}

	/** The tab fragments call this when one of their items takes the focus. */
	public void hiddenFocusEffect() {
		mNavFocImageView.setVisibility(View.INVISIBLE);
	}

	/**
	 * The tab of the nav bar; HomeRecMovieFragment counts its categories from it. The recommend
	 * pages open from tab 0, so page n shows category n, the page the picked category opens.
	 */
	public int getNavPosition() {
		return currentNavIndex;
	}

	public void changeBackGround() {
		messageHandler.sendEmptyMessage(BackgroundManager.MSG_UPDATE_MAIN_BG);
	}

	public int getBgHeight() {
		return baseBgImageView.getHeight();
	}

	/** The loading dialog is closed when the list arrives; a list already cached is not delivered again. */
	public void getChannelListByType(String type, ChildListListener listener) {
		new ChannelListByTypeTask(this, type, new ChildListCallback(loadingDialog, type, listener))
				.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	public void getChannelClassify() {
		// The online page fragment receives the classification result through the callback.
		HomeOnlineFragment onlineFragment = (HomeOnlineFragment) homeAdapter.instantiateItem(mainViewPager, HomeFragmentAdapter.ONLINE_FLAG);
		new ChannelClassifyTask(this, new ChannelClassifyCallback(onlineFragment, this))
				.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	/** Closes the popup of the current tab; true when one was showing. */
	public boolean disMissWindow() {
		// Only the recommend and category tabs have popups; the other tabs return false.
		if (currentNavIndex == HomeFragmentAdapter.RECOMMEND_MULTIPLE_FLAG) {
			return ((HomeRecMultipleFragment) homeAdapter.instantiateItem(mainViewPager, currentNavIndex)).disMissWindow();
		} else if (currentNavIndex == HomeFragmentAdapter.CATEGORY_FLAG) {
			return ((HomeCategoryFragment) homeAdapter.instantiateItem(mainViewPager, currentNavIndex)).disMissWindow();
		}
		return false;
	}

	void loadInitJson() {
		initTask = new AsyncLoadInitJsonTask(this, new InitCallbackImpl(this));
		initTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	void registerAdvertDstReceiver() {
		advertReceiver = new HomeAdvertReceiver(this);
		registerReceiver(advertReceiver, new IntentFilter("dst_advert"));
	}

	void startUpnpService() {
		if (!PlayerHelper.isWorked(this, ObviVexTVUpnpService.class.getName())) {
			startService(new Intent(this, ObviVexTVUpnpService.class));
		}
	}

	/**
	 * LoginHelper.checkLogin signs in only when the starting intent says nobody is logged in; a
	 * start with a logged-in user signs in here again with the stored account, or as the device.
	 */
	void autoLogin() {
		if (!getIntent().getBooleanExtra("intent.user.is.login", false)) {
			return;
		}
		String userName = ToolUtils.getSharedPreferences(this, "user.id");
		String password = ToolUtils.getSharedPreferences(this, "password");
		// An account login needs login.type "1" and at least one of user name and password;
		// otherwise the device registers itself.
		if ("1".equals(ToolUtils.getSharedPreferences(this, "login.type"))
				&& !(TextUtils.isEmpty(userName) && TextUtils.isEmpty(password))) {
			loginTask = new LoginTask(this, userName, password, "1", new UserLoginCallbackImpl(this));
			loginTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		} else {
			String deviceInfo = ApiUrlBuilder.getInstance().outputDeviceInfoJsons(this);
			registerTask = new AsyncAutoRegisterTask(this, deviceInfo, new DeviceLoginCallbackImpl(this));
			registerTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}
	}

	void disXmppConnect(boolean isFinish) {
		if (obviVexXmpp != null) {
			obviVexXmpp.disConnect(isFinish);
		}
		if (xmppConnectionUtil != null) {
			xmppConnectionUtil.disConnect(isFinish);
		}
	}

	/** Shows the loaded weather, then swaps icon and city with the week line every 5 seconds. */
	void startWeatherTimer() {
		// weatherDetail must already be loaded when this runs.
		ImageLoaderHelper.loadingImage(ImageLoaderHelper.newInstance(), weatherDetail.getImage(), weatherIcon,
				ImageLoaderHelper.configurationOption(R.drawable.top_weather, R.drawable.top_weather), null, null);
		String city = ToolUtils.getSharedPreferences(getApplication(), "user_local_city");
		// A missing city leaves just the temperature, after a space.
		cityTextView.setText((city == null ? "" : city) + " " + weatherDetail.getTemp_hl());
		weekTextView.setText(weatherDetail.getDay_nd() + " " + weatherDetail.getWeather_d());
		// Any earlier timer is cancelled, so only one timer toggles the weather line.
		if (weatherTimer != null) {
			weatherTimer.cancel();
		}
		weatherTimer = new Timer();
		weatherTimer.schedule(new HomeSendMessageTimerTask(this), 5000, 5000);
	}

	void switchWeatherInfo() {
		// Each call flips between the two views of the weather line; the handler does the view
		// work on the main thread.
		weatherIconShown = !weatherIconShown;
		messageHandler.sendEmptyMessage(weatherIconShown ? 16393 : 16400);
	}

	private void showExitDialog() {
		// The dialog is built once and reused on later BACK presses.
		if (exitDialog == null) {
			exitDialog = new Dialog(this, R.style.exit_app_dialog_style);
			exitDialog.setContentView(R.layout.exit_app_dialog);
			exitDialog.findViewById(R.id.confirm_exit_btn).setOnClickListener(new FinishClickListener(this));
			exitDialog.findViewById(R.id.cancel_exit_btn).setOnClickListener(new DismissClickListener(this));
		}
		exitDialog.show();
		// Focus starts on cancel, so pressing OK right away keeps the app open.
		exitDialog.findViewById(R.id.cancel_exit_btn).requestFocus();
	}

	/**
	 * MENU opens the popup of the recommend tab or of the category tab. BACK closes that popup,
	 * or leaves the recommend category pages, or asks whether to quit.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Repeats of a held key are ignored; only the first press acts.
		if (keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0) {
			if (currentNavIndex == HomeFragmentAdapter.RECOMMEND_MULTIPLE_FLAG) {
				((HomeRecMultipleFragment) homeAdapter.instantiateItem(mainViewPager, currentNavIndex))
						.showRecCategoryWindow(new RecCategoryClickHandler(this));
				return true;
			} else if (currentNavIndex == HomeFragmentAdapter.CATEGORY_FLAG && mainViewPager.isShown()) {
				((HomeCategoryFragment) homeAdapter.instantiateItem(mainViewPager, currentNavIndex)).showDeleteCategoryItem();
				return true;
			}
		} else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// The return true below consumes BACK in every case, so BACK alone never finishes the
			// activity.
			if (!disMissWindow()) {
				if (recommendViewPager.isShown()) {
					findViewById(R.id.recommend_btn).requestFocus();
				} else {
					showExitDialog();
				}
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Back from another screen with a tab button focused, the frame goes round it again.
		View current = findViewById(navButtonIds[currentNavIndex]);
		if (current.isFocused()) {
			messageHandler.postDelayed(new DelayedHighlightRunnable(this, (OnKeyDownImageView) current), 300);
		}
	}

	@Override
	public void onNetworkEnabled() {
		// A pending 16387 is dropped before posting again, so repeated network changes leave only
		// one.
		messageHandler.removeMessages(16387);
		messageHandler.sendEmptyMessageDelayed(16387, 5000);
	}

	@Override
	public void onNetworkDisabled() {
		messageHandler.removeMessages(16387);
		// Sent at once when the network goes away.
		messageHandler.sendEmptyMessage(16388);
	}

	/** A new message is shown on the message line for 10 seconds. */
	@Override
	public void onAcceptMessage(String msg) {
		if (messageTextView != null && !TextUtils.isEmpty(msg)) {
			messageTextView.setText(msg);
			messageTextView.setVisibility(View.VISIBLE);
			// A newer message restarts the 10 s delay instead of adding a second one.
			messageHandler.removeMessages(16389);
			messageHandler.sendEmptyMessageDelayed(16389, 10000);
		}
	}

	/** The weather city was changed: load the weather again, with a fresh count of tries. */
	@Override
	public void onUpdateWeather() {
		weatherLoadTries = 0;
		// Any pending load is replaced, so the reload runs once.
		messageHandler.removeMessages(16406);
		messageHandler.sendEmptyMessage(16406);
	}

	@Override
	protected void onDestroy() {
		isDestory = true;
		super.onDestroy();
		// Drops every pending message and runnable, so none of them runs against the destroyed
		// activity.
		messageHandler.removeCallbacksAndMessages(null);
		if (clockTimer != null) {
			clockTimer.cancel();
		}
		if (weatherTimer != null) {
			weatherTimer.cancel();
		}
		cancelTask(initTask);
		cancelTask(loginTask);
		cancelTask(registerTask);
		cancelTask(weatherTask);
		cancelTask(xmppTask);
		// Each receiver is unregistered only if it was registered; advertReceiver exists only
		// after registerAdvertDstReceiver.
		if (homeReceiver != null) {
			unregisterReceiver(homeReceiver);
		}
		if (advertReceiver != null) {
			unregisterReceiver(advertReceiver);
		}
		disXmppConnect(true);
		DialogUtils.dismissDialog(exitDialog);
		DialogUtils.dismissDialog(loadingDialog);
		application.removeActivity(this);
	}

	/**
	 * Cancels with interrupt; null and already-cancelled tasks are skipped.
	 */
	private static void cancelTask(AsyncTask<?, ?, ?> task) {
		if (task != null && !task.isCancelled()) {
			task.cancel(true);
		}
	}
}
