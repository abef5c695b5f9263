/*
 * Builds the nine-tile settings page of the TV home screen and opens one settings screen per tile.
 * It wires click, key and focus handling onto every tile, keeping the tile views aligned through
 * parallel id arrays indexed by the named index fields. A cache-clean flow also lives here.
 * createClearFloat adds an overlay window, asks the AppCacheManager to kill processes and, after a
 * delay, posts a task. The manager then reports through the scan and clean callbacks, which update
 * the overlay text and queue REMOVE_CLEAN_CACHEDATA_WINDOW on the handler. D-pad presses on edge
 * tiles hand focus back to the host through focusInterListener, and setFocuItem is the way back
 * in.
 */
package com.obvivex.tv.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.HomeFragmentActivity;
import com.obvivex.tv.activity.SettingAboutUsActivity;
import com.obvivex.tv.activity.SettingApplicationCenterActivity;
import com.obvivex.tv.activity.SettingKillRunningPocessActivity;
import com.obvivex.tv.activity.SettingMultiScreenActivity;
import com.obvivex.tv.activity.SettingPlaySetupActivity;
import com.obvivex.tv.activity.SettingPreferenceSetupActivity;
import com.obvivex.tv.activity.SettingSuggestionFeedbackActivity;
import com.obvivex.tv.activity.SettingVersionUpdateActivity;
import com.obvivex.tv.activity.SettingWeatherSetupActivity;
import com.obvivex.tv.activity.SettingWeiXinHelperActivity;
import com.obvivex.tv.callback.CacheCleanListener;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.callback.KeyDownHandlerListener;
import com.obvivex.tv.common.utils.AppCacheManager;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.SystemInfoUtils;
import com.obvivex.tv.entities.AppCacheInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.ScaleEffectImageView;
import com.obvivex.tv.widget.ScaleEffectRelativeLayout;
import com.umeng.analytics.MobclickAgent;

public class HomeSettingFragment extends BaseFragment implements
		View.OnClickListener, KeyDownHandlerListener, CacheCleanListener {

	private static final String TAG4 = HomeSettingFragment.class
			.getSimpleName();

	/**
	 * Length of every per-tile array; each id, icon and colour table must hold exactly this many
	 * entries, or initViews indexes past its end.
	 */
	private static final int ITEM_COUNT = 9;
	/**
	 * 返回首页的方向监听器
	 */
	private DirectionKeyListener focusInterListener;

	/**
	 * Page position taken from the "num" argument and passed back to focusInterListener with each
	 * direction code, so the host can tell which page sent it.
	 */
	private int position;

	/**
	 * Decides which screens tiles clearCacheIndex and appCenterIndex open; while false, onCreate
	 * also swaps their icons to match.
	 */
	private boolean killRunningEnabled = false;

	/**
	 * Filled by initViews in tile order, so element i of each array belongs to tile i.
	 */
	private ScaleEffectImageView[] itemImageViews = new ScaleEffectImageView[ITEM_COUNT];
	private FrameLayout[] frameLayouts = new FrameLayout[ITEM_COUNT];
	private ImageView[] shadowImageViews = new ImageView[ITEM_COUNT];
	private ScaleEffectRelativeLayout[] relativeLayouts = new ScaleEffectRelativeLayout[ITEM_COUNT];
	/**
	 * Id tables used by initViews; entry i of each must name a view of tile i in
	 * home_setting_fragment.
	 */
	private int[] frameIds = { R.id.frame0, R.id.frame1, R.id.frame2,
			R.id.frame3, R.id.frame4, R.id.frame5, R.id.frame6, R.id.frame7,
			R.id.frame8 };
	private int[] shadowIds = { R.id.shadow0, R.id.shadow1, R.id.shadow2,
			R.id.shadow3, R.id.shadow4, R.id.shadow5, R.id.shadow6,
			R.id.shadow7, R.id.shadow8 };
	private int[] relativeIds = new int[] { R.id.relative_image0,
			R.id.relative_image1, R.id.relative_image2, R.id.relative_image3,
			R.id.relative_image4, R.id.relative_image5, R.id.relative_image6,
			R.id.relative_image7, R.id.relative_image8 };
	private int[] imageIds = new int[] { R.id.image0, R.id.image1, R.id.image2,
			R.id.image3, R.id.image4, R.id.image5, R.id.image6, R.id.image7,
			R.id.image8 };
	/**
	 * Tile numbers; each value indexes the id tables, the view arrays, iconIds and bgColorIds
	 * alike, so all of them must follow this order.
	 */
	private int multiScreenIndex = 0, clearCacheIndex = 1, playSetupIndex = 2,
			preferenceIndex = 3, weatherIndex = 4, appCenterIndex = 5,
			feedbackIndex = 6, versionUpdateIndex = 7, aboutUsIndex = 8;
	/**
	 * An instance array, not static, because onCreate rewrites two entries per fragment.
	 */
	private int[] iconIds = new int[] { R.drawable.duopinhudong_normal,
			R.drawable.qingchushuju_normal, R.drawable.bofangshezhi_normal,
			R.drawable.pianhaoshezhi_normal, R.drawable.tianqishezhi_normal,
			R.drawable.yingyongzhongxin_normal, R.drawable.yijianfankui_normal,
			R.drawable.banbengengxin_normal, R.drawable.guanyuwomen_normal };
	/**
	 * Index 0 uses bg1 and index 1 uses bg0; every other tile uses the colour with its own number.
	 */
	private int[] bgColorIds = new int[] { R.color.setting_color_bg1,
			R.color.setting_color_bg0, R.color.setting_color_bg2,
			R.color.setting_color_bg3, R.color.setting_color_bg4,
			R.color.setting_color_bg5, R.color.setting_color_bg6,
			R.color.setting_color_bg7, R.color.setting_color_bg8 };

	/**
	 * The last tile (index 8) gets the rectangular shadow and all others the square one; it needs
	 * initViews to have filled shadowImageViews first.
	 */
	final void updateShadowImages() {
		int count = shadowImageViews.length;
		for (int i = 0; i < count; i++) {
			if (i == count - 1) {
				shadowImageViews[i].setImageResource(R.drawable.shadow_rect);
			} else {
				shadowImageViews[i].setImageResource(R.drawable.shadow_squre);
			}
		}
	}

	/**
	 * The last tile gets only its background colour and no icon is set on it here; the others get
	 * both, from iconIds and bgColorIds at the same index.
	 */
	final void updateItemImages() {
		int count_item = itemImageViews.length;
		for (int i = 0; i < count_item; i++) {
			if (i == count_item - 1) {
				itemImageViews[i].setBackgroundResource(bgColorIds[i]);
			} else {
				itemImageViews[i].setImageResource(iconIds[i]);
				itemImageViews[i].setBackgroundResource(bgColorIds[i]);
			}
		}
	}

	/**
	 * Set in onCreateView and used as the Context for the overlay, the cache manager and file size
	 * text, so the cache methods need the view to exist.
	 */
	HomeFragmentActivity hostActivity = null;
	private Handler handler = new HomeSettingHandler(this);

	public WindowManager wm_clear;
	public View view_clear;
	public AppCacheManager appInfo;
	public CustomTextView clearTextView;
	/**
	 * Reset by createClearFloat and set by removeClearFloat, so removeView runs at most once for
	 * each overlay that is added.
	 */
	private boolean clearFloatRemoved = false;

	/**
	 * Byte count from the last non-empty scan, kept so clearCacheAppSuccess can show how much was
	 * freed.
	 */
	long cacheSize = 0;
	long totalCacheSize = 0;

	/**
	 * Message code queued on handler after a scan or clean finishes.
	 */
	public static final int REMOVE_CLEAN_CACHEDATA_WINDOW = 2015;

	/** 视全部窗体布局 */
	private void initViews(View view) {
		// Each tile gets key, click and focus listeners plus its shadow and frame, which are
		// attached to the tile's layout.
		int count = itemImageViews.length;
		for (int i = 0; i < count; i++) {
			relativeLayouts[i] = (ScaleEffectRelativeLayout) view.findViewById(relativeIds[i]);
			relativeLayouts[i].setOnKeyDownListener(this);
			relativeLayouts[i].setOnClickListener(this);
			relativeLayouts[i].setOnFocusChangeListener(new SettingFocusChangeListener(this));
			itemImageViews[i] = (ScaleEffectImageView) view.findViewById(imageIds[i]);
			frameLayouts[i] = (FrameLayout) view.findViewById(frameIds[i]);
			shadowImageViews[i] = (ImageView) view.findViewById(shadowIds[i]);
			relativeLayouts[i].setShadowAndFrameLayout(shadowImageViews[i],
					frameLayouts[i]);
			relativeLayouts[i].setOnMyKeyFocusListener(new SettingFocusListener(
					this));
		}

		// effectHelper is created in onCreate, which runs before onCreateView; imageView comes
		// from newInstance through setFocuImage.
		effectHelper.setFocusView(imageView);
		effectHelper.setFocusViewVisible(View.INVISIBLE);
		// 版本号
		View aboutUsContentLayout = view.findViewById(R.id.home_setting_fragment_aboutus_content_layout);
		// Shows the client version name inside the about-us tile.
		TextView appVersionCodeTextView = (TextView) aboutUsContentLayout
				.findViewById(R.id.setting_aboutus_content_version_code);
		appVersionCodeTextView.setText(SystemInfoUtils
				.getClientVersionName(getActivity()));

	}

	/**
	 * Only the position goes into the arguments bundle; the listener and focus image are held in
	 * fields on this instance.
	 */
	public static Fragment newInstance(int posi, DirectionKeyListener l,
			ImageView iv) {
		Fragment f = new HomeSettingFragment();
		((HomeSettingFragment) f).setOnFocusInterListener(l);
		((HomeSettingFragment) f).setFocuImage(iv);
		Bundle args = new Bundle();
		args.putInt("num", posi);
		f.setArguments(args);
		return f;
	}

	// 清除所有应用缓存
	public void clearAppCaChe() {
		getAppExecute().cleanAll();
	}

	// 清除缓存回调-------------------------------------------
	@Override
	public void clearCacheAppSuccess(boolean succ) {
		// succ is only logged; the text always shows cacheSize from the scan.
		Logger2.info("--clearCacheAppSuccess:" + succ + "--释放空间："
				+ Formatter.formatFileSize(hostActivity, cacheSize));
		if (clearTextView != null) {
			clearTextView.setText("释放缓存空间："
					+ Formatter.formatFileSize(hostActivity, cacheSize));
		}

		// Removing first leaves a single pending message, so the overlay's two-second countdown
		// restarts from the latest result.
		handler.removeMessages(REMOVE_CLEAN_CACHEDATA_WINDOW);
		handler.sendEmptyMessageDelayed(REMOVE_CLEAN_CACHEDATA_WINDOW, 2000);
	}

	// 创建一个清理缓存小窗口
	public void createClearFloat() {
		// Adds the scan overlay at the bottom-right corner and starts the kill-then-scan sequence.
		clearFloatRemoved = false;
		wm_clear = (WindowManager) hostActivity.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		// 设置LayoutParams相关参数
		WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
		wmParams.format = PixelFormat.TRANSPARENT; // 设置图片格式，效果为背景透明

		// 设置Window flag
		wmParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE
				| LayoutParams.FLAG_NOT_TOUCHABLE
				| LayoutParams.FLAG_NOT_TOUCH_MODAL;

		wmParams.type = LayoutParams.TYPE_SYSTEM_OVERLAY; // 设置window type
		wmParams.width = LayoutParams.WRAP_CONTENT;
		wmParams.height = LayoutParams.WRAP_CONTENT;
		wmParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
		wmParams.windowAnimations = R.anim.slide_right;
		LayoutInflater inflater = (LayoutInflater) hostActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view_clear = (LinearLayout) inflater.inflate(
				R.layout.execute_apk_float_view, null);
		clearTextView = (CustomTextView) view_clear
				.findViewById(R.id.install_app_name);
		ProgressBar bar = (ProgressBar) view_clear
				.findViewById(R.id.install_progressbar);
		bar.setIndeterminate(true);
		clearTextView.setText("正在扫描...");
		wm_clear.addView(view_clear, wmParams);

		// Processes are killed first; the scan task is posted 1000 ms later.
		killProcessRunning();
		// 获取APP所有缓存
		new Handler().postDelayed(new SettingCacheSizeRunnable(this), 1000);
	}

	public void getAppAllCachSize() {
		getAppExecute().getAppCachSize();
	}

	// 获取缓存管理对象，首次调用时创建
	public AppCacheManager getAppExecute() {
		// Created lazily and reused, with this fragment as the listener for scan and clean results
		// and handler for the manager's messages.
		if (appInfo == null) {
			appInfo = new AppCacheManager(hostActivity, (CacheCleanListener) this, handler);
		}
		return appInfo;
	}

	public void killProcessRunning() {
		getAppExecute().killRunningPocess(hostActivity);
	}

	// 清除获取APP进程
	@Override
	public void killProcessSuccess(boolean succ) {
	}

	// 扫描所有缓存回调-------------------------------------------
	@Override
	public void scanCacheAppSuccess(boolean succ, long size) {
		// For a positive size the value is stored and cleaning starts, and clearCacheAppSuccess
		// later reports it. For a size of 0 or less, the "no cleaning needed" text appears and
		// dismissal is queued for 2000 ms.
		Logger2.info("--scanCacheAppSuccess:" + succ);
		if (size > 0) {
			cacheSize = size;
			if (clearTextView != null) {
				clearTextView.setText("正在清理...");
			}
			clearAppCaChe();
		} else {
			Logger2.info(size + "项  无需清理!");

			if (clearTextView != null)
				clearTextView.setText("空间充足，无需清理");

			handler.removeMessages(REMOVE_CLEAN_CACHEDATA_WINDOW);
			handler.sendEmptyMessageDelayed(REMOVE_CLEAN_CACHEDATA_WINDOW,
					2000);
		}
	}

	@Override
	public void scanCacheAppinfo(AppCacheInfo info) {

		// Progress line for each scanned app; the overlay text shows the name of the app now being
		// scanned.
		Logger2.info("--应用：" + info.appname + "--缓存大小："
				+ Formatter.formatFileSize(hostActivity, info.cachesize));

		Logger2.info("--应用：" + info.appname + "==" + info.cachesize);
		if (clearTextView != null) {
			if (info != null)
				clearTextView.setText("正在扫描:" + info.appname);
		}
	}

	@Override
	public void scanCacheAppSize(long size) {
	}

	public void removeClearFloat() {
		// Needs an added overlay that has not been removed yet; otherwise nothing happens.
		if ((wm_clear != null) && (view_clear != null) && !clearFloatRemoved) {
			wm_clear.removeView(view_clear);
			clearFloatRemoved = true;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Tile setup is deferred by 500 ms on a new Handler after the activity is created.
		new Handler().postDelayed(new SettingInitRunnable(this), 500);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The host must be a HomeFragmentActivity, or this cast throws.
		hostActivity = (HomeFragmentActivity) getActivity();
		View view = inflater.inflate(R.layout.home_setting_fragment, container,
				false);
		initViews(view);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults to 0 when no arguments were set.
		position = getArguments() != null ? getArguments().getInt("num") : 0;
		effectHelper = new FocusAnimator();
		// Tile appCenterIndex takes the clear-data icon and tile clearCacheIndex takes the other
		// icon, matching the screens onClick opens while the flag is false.
		if (!killRunningEnabled) {
			iconIds[appCenterIndex] = R.drawable.qingchushuju_normal;
			iconIds[clearCacheIndex] = R.drawable.weixinzhushou_normal;
		}
	}
	
	@Override
	public void onClick(View v) {
		// Matches the clicked view by identity against each tile. Each branch records an analytics
		// event and starts one screen, except the preference tile, which records no event.
		if (v == relativeLayouts[multiScreenIndex]) {
			MobclickAgent.onEvent(getActivity(), "Setting_MultiScreenInter");
			startActivity(new Intent(getActivity(),
					SettingMultiScreenActivity.class));
		} else if (v == relativeLayouts[versionUpdateIndex]) {
			MobclickAgent.onEvent(getActivity(), "Setting_Version_Updates");
			startActivity(new Intent(getActivity(),
					SettingVersionUpdateActivity.class));
		} else if (v == relativeLayouts[clearCacheIndex]) {
			MobclickAgent.onEvent(getActivity(), "Setting_Clean_CacheData");
			if (killRunningEnabled) {
				startActivity(new Intent(getActivity(),
						SettingKillRunningPocessActivity.class));
			} else {
				startActivity(new Intent(getActivity(),
						SettingWeiXinHelperActivity.class));
			}
		} else if (v == relativeLayouts[feedbackIndex]) {
			MobclickAgent.onEvent(getActivity(), "Setting_Suggestion_Feedback");
			startActivity(new Intent(getActivity(),
					SettingSuggestionFeedbackActivity.class));
		} else if (v == relativeLayouts[playSetupIndex]) {
			MobclickAgent.onEvent(getActivity(), "Setting_Player_Sutep");
			startActivity(new Intent(getActivity(),
					SettingPlaySetupActivity.class));
		} else if (v == relativeLayouts[aboutUsIndex]) {
			MobclickAgent.onEvent(getActivity(), "Setting_About_Us");
			startActivity(new Intent(getActivity(), SettingAboutUsActivity.class));
		} else if (v == relativeLayouts[weatherIndex]) {
			MobclickAgent.onEvent(getActivity(), "Setting_Weather_Sutep");
			startActivity(new Intent(getActivity(), SettingWeatherSetupActivity.class));
		} else if (v == relativeLayouts[appCenterIndex]) {
			MobclickAgent.onEvent(getActivity(), "Setting_Application_Center");
			if (killRunningEnabled) {
				startActivity(new Intent(getActivity(), SettingApplicationCenterActivity.class));
			} else {
				startActivity(new Intent(getActivity(), SettingKillRunningPocessActivity.class));
			}
		} else if (v == relativeLayouts[preferenceIndex]) {
			startActivity(new Intent(getActivity(), SettingPreferenceSetupActivity.class));
		}
	}

	// 按键监听
	@Override
	public void onkeyDown(View view, int keyCode, KeyEvent event) {
		// Does nothing without a listener. UP on tile 0, 2, 4, 6 or 8 sends code 2, and LEFT on
		// tile 0 or 1 sends code 0. For example, UP on tile 4 calls onKeyForPosition(2, position).
		int id = view.getId();
		if (focusInterListener == null) {
			return;
		}
		if (keyCode == KeyEvent.KEYCODE_DPAD_UP
				&& (id == relativeIds[multiScreenIndex]
						|| id == relativeIds[playSetupIndex]
						|| id == relativeIds[weatherIndex]
						|| id == relativeIds[feedbackIndex] || id == relativeIds[aboutUsIndex])) {

			// 2: FOCUS_NO
			focusInterListener
					.onKeyForPosition(2, position);
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
				&& (id == relativeIds[multiScreenIndex] || id == relativeIds[clearCacheIndex])) {
			// 0: FOCUS_LEFT
			focusInterListener
					.onKeyForPosition(0, position);
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			int rightId = relativeIds[7];
		}
	}
	
	public void setOnFocusInterListener(DirectionKeyListener l) {
		this.focusInterListener = l;
	}

	public void setFocuImage(ImageView iv) {
		this.imageView = iv;
	}

	/**
	 * Returns early until initViews has filled the tiles. Codes 0 and 2 focus tile 0, code 1
	 * focuses tile 7, and any other code is ignored.
	 */
	public void setFocuItem(int direction) {
		
		if (relativeLayouts[0] == null) {
			return;
		}
		
		switch (direction) {
		case 0:
			Logger2.debug(TAG4, "setFocuItem -- FOCUS_LEFT");
			relativeLayouts[0].requestFocus();
			applyEffect(true, relativeLayouts[0]);
			break;
		case 1:
			Logger2.debug(TAG4, "setFocuItem -- FOCUS_RIGHT");
			relativeLayouts[7].requestFocus();
			applyEffect(true, relativeLayouts[7]);
			break;
		case 2:
			Logger2.debug(TAG4, "setFocuItem -- FOCUS_NO");
			relativeLayouts[0].requestFocus();
			applyEffect(true, relativeLayouts[0]);
			break;

		default:
			break;
		}
	}
}
