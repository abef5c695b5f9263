/*
 * Abstract fragment base for a remote-controlled video player that keeps the playback flags shared
 * with subclasses, turns key presses into calls on overridable hooks, binds layout views into a
 * ViewHolder, sizes the video surface for the chosen aspect mode and drives a loading panel
 * showing network speed. setOnKeyDown and setOnKeyUp read the flags (mOnliveFlag, isPlayer,
 * isNews, isDLNALocal and others) to choose which hook runs, and most hooks have empty defaults
 * here. Per-video state lives in a PlayHolder passed alongside the ViewHolder. activity, mHandler
 * and parentView must be assigned before the methods that use them run.
 */
package com.obvivex.common.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.common.player.widget.CustomButton;
import com.obvivex.common.player.widget.CustomSeekBar;
import com.obvivex.common.player.widget.CustomTextView;

import java.io.Serializable;

/**
 * 视频播放抽象类。
 */
public abstract class BaseVideoPlayerNew extends Fragment {

	public static final String VideoPlayerNew = "VideoPlayerNew!";
	/** 改变亮度的RECT */
	public Rect BRIGHTNESS_AVAILAB_HIT_RECT = null;

	/** 改变音量的RECT */
	public Rect VOLUME_AVAILAB_HIT_RECT = null;

	/** 高速比例区域的RECT */
	public Rect JD_AVAILAB_HIT_RECT = null;

	/** 减速比例 */
	public Rect JD_AVAILAB_HIT_TOP_RECT = null;

	/**
	 * Host activity; the screen-size methods, initView and the back key use it, and the back key
	 * finishes it.
	 */
	public Activity activity = null;

	/**
	 * Runs updateTask and the delayed ISBACK message; the live-mode up and down key paths call it
	 * without a null check, so it must be set before keys arrive.
	 */
	public Handler mHandler = null;

	/** 视图根group */
	public View parentView;

	/**
	 * When true, the back key finishes the activity at once, showOnliveLoadding does nothing and
	 * updateLoadInfo never writes into the live loading panel.
	 */
	public boolean isFromLauncher = false;
	public static final int SHOWNEWS = 60108;

	/**
	 * Set on the first back press in the normal path; while it stays true, later back presses
	 * there do nothing, and an ISBACK message is queued one second after it is set.
	 */
	protected boolean isBackPressed = false;

	public boolean isShowSeekBarPopu = false;

	/**
	 * Set to true by setVideoViewLayout each time it resizes the surface.
	 */
	public boolean isChangeSurfaceViewSize = false;
	// 判断是否是直播
	public boolean mOnliveFlag = false;

	/**
	 * With mOnliveFlag and isFromLauncher false, routes the speed text and the buffering panel to
	 * the live loading views.
	 */
	public boolean video_buffer = false;
	// 微信点播
	public boolean isOnLiveWeiXin = false;
	// 判断是否新闻模式
	public boolean isNews = false;
	// 是否MV
	public boolean isMV = false;
	// 判断是否要隐藏进度条
	public boolean showDialog = false;
	// 点播状态
	public boolean isPlayer = false;
	// isDLNALocal下的是否播放音乐
	public boolean isDLNALocalMusic = false;

	// isDLNALocal下的是播放视频
	public boolean isDLNALocalVideo = false;

	// EXTRA_LOCAL
	public boolean isDLNALocal = false;
	// RW FF是否按下
	public boolean isSetForward = false;

	public boolean isStop = false;
	// keycode
	public boolean isKey = false;

	public boolean isNewsWidowShow = false;

	public boolean isMstMet = false;

	public boolean isPlayAgainContinue = false;

	/**
	 * Read by updateLoadInfo when choosing the on-demand source label.
	 */
	public boolean changeVideoSourceInfo = true;

	/**
	 * Cleared by showLoading(false) once buffering ends.
	 */
	public boolean changeVideoOnliveSourceInfo = true;

	public static final String str1 = "播放来源：";

	public static final String str2 = "切换至";

	public static final String strOnliveChangeSource = "直播源: 源";

	/**
	 * Selects which surface setVideoViewLayout measures; isVideoView is checked second, so it wins
	 * when both are true.
	 */
	public boolean isMediaView = false;
	public boolean isVideoView = true;
	public int tackLagg = 0;
	public boolean isTackLagg = false;
	public static final String MEDIAVIEW = "硬解";
	public static final String VIDEOVIEW = "软解";
	public static final String VIDEOMEDIA = "VIDEOMEDIA";
	/**
	 * Background image for the loading panel; showLoading(false) recycles it after detaching it
	 * from its view.
	 */
	private Bitmap loadBitmap;
	private GridView sourceGridView;

	/**
	 * 播放进度辅助类。
	 */
	public class PlayHolder implements Serializable {

		public String avTransportURI;

		public Uri m_uri;

		public String mimeType;

		public String videoTitle;

		/** 子窗口 */
		public Window mWindow;

		public WindowManager.LayoutParams mWindowLp;

		public int m_iScreemHight_L;

		public int m_iScreemWidth_L;

		boolean mbPlayFinished;

		public boolean mbPrepareingVideo;

		boolean mbSurfaceCreated;

		boolean m_bUsingPlayerEngine;

		boolean m_bTimelineShown;

		boolean subVideoFlag;

		public boolean videoProcessFlag;

		boolean m_bProgressTouched;

		public boolean mbManPause;

		boolean mOnProgressChange_PreFromTouch;

		/**
		 * Aspect mode read by setVideoViewLayout: 0 fits the video ratio, 1 stretches to full
		 * screen (the default), 2 forces 16:9 and 3 forces 4:3.
		 */
		public int mViewState;

		public int m_iShowStatusBarTime;

		/**
		 * Previous playback position in the same unit the player reports.
		 */
		public long m_iPrePositon;

		/**
		 * Seek target; resertPlayer puts it back to 0.
		 */
		public long mlSeekToTime;
		/** 存储滑动的位移 */
		public int mlSeekToTimeTemp;

		public long mlSeekStartTime;

		public long miPreBuffingPercent;

		/**
		 * Source name; when null or empty, updateLoadInfo shows no on-demand source label.
		 */
		public String classId;

		public String key;

		/** 直播源 */
		public String onliveSource;
		/** 当前点播的频道ID */
		public String videoId;

		public int videoLength;

		public String m_strDEFAULT_VIDEO_TIME;

		public int mOnProgressChange_PreProgress;

		public String mst;

		public String met;
		public static final int ONLIVEAFTERSUCCESSLOADING = 19;

		/**
		 * Starts every flag false except videoProcessFlag, puts the view in full-screen mode and
		 * the time label at 00:00:00; screen sizes start at 0 and must be filled before
		 * setVideoViewLayout uses them.
		 */
		public PlayHolder() {
			avTransportURI = null;
			m_uri = null;
			mimeType = null;
			videoTitle = null;
			mWindow = null;
			mWindowLp = null;
			m_iScreemHight_L = 0;
			m_iScreemWidth_L = 0;
			mbPlayFinished = false;
			mbPrepareingVideo = false;
			mbSurfaceCreated = false;
			m_bUsingPlayerEngine = false;
			m_bTimelineShown = false;
			subVideoFlag = false;
			videoProcessFlag = true;
			m_bProgressTouched = false;
			mbManPause = false;
			mOnProgressChange_PreFromTouch = false;
			mViewState = 1;
			m_iShowStatusBarTime = 5000;
			m_iPrePositon = 0;
			mlSeekToTime = 0;
			mlSeekToTimeTemp = 0;
			mlSeekStartTime = 0;
			miPreBuffingPercent = 0;
			m_strDEFAULT_VIDEO_TIME = "00:00:00";
			mOnProgressChange_PreProgress = 0;
			mst = "";
			met = "";
		}

	}

	public enum VideoFileType {
		NORMAL,
		HTTP,
		RTSP
	}

	/**
	 * 计算采样尺寸（用于对大分辨率图片进行采样，生成缩小的bitmap对象）
	 * 
	 * @param options
	 * @param minSideLength
	 * @param maxNumOfPixels
	 */
	private int calculateSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {

		// initialSize is the smallest factor that brings the pixel count under maxNumOfPixels; -1
		// for a limit means no limit on that side.
		int initialSize = 1;
		final double height = options.outHeight;
		final double width = options.outWidth;
		// Example: a 1920x1080 image with limits 360 and 640*360=230400 gives
		// ceil(sqrt(2073600/230400)) = ceil(3.0) = 3.
		initialSize = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math
				.sqrt(width * height / maxNumOfPixels));

		// Largest factor that keeps the shorter side at least minSideLength; for the example
		// min(floor(1920/360)=5, floor(1080/360)=3) = 3.
		int lowerBound = (minSideLength == -1) ? 128 : (int) Math.min(
				Math.floor(width / minSideLength),
				Math.floor(height / minSideLength));

		// When both limits agree (3 >= 3 above) the side-based factor is used; with no limits at
		// all the result is 1.
		if (lowerBound >= initialSize) {
			if (maxNumOfPixels == -1 && minSideLength == -1) {
				return 1;
			} else if (minSideLength != -1) {
				return lowerBound;
			}
		} else {
			// The pixel limit needs more reduction than the side limit allows, so the pixel limit
			// wins; an image smaller than minSideLength gives lowerBound 0 and ends here.
			return initialSize;
		}
		return initialSize;
	}

	public int computeSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {

		int initialSize = calculateSampleSize(options, minSideLength,
				maxNumOfPixels);
		int roundedSize;

		// Small factors are rounded up to a power of two, for example 3 to 4 and 5 to 8.
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			// Larger factors are rounded up to a multiple of 8, for example 9 to 16 and 17 to 24.
			roundedSize = (initialSize + 7) / 8 * 8;
		}
		return roundedSize;
	}

	/**
	 * 按给定宽高对资源图片采样解码，内存不足时返回null
	 */
	public Bitmap getBitmapFromRes(Resources res, int resId, int width,
			int height) {
		Bitmap bitmap = null;
		// A resource id of 0 or below returns null without decoding.
		if (resId > 0) {
			BitmapFactory.Options opts = null;
			// Without a positive target size opts stays null and the image is decoded at full
			// size.
			if (width > 0 && height > 0) {
				opts = new BitmapFactory.Options();
				// This first pass only fills outWidth and outHeight, so the sample size can be
				// computed before any pixels are allocated.
				opts.inJustDecodeBounds = true;
				BitmapFactory.decodeResource(res, resId, opts);
				opts.inSampleSize = computeSampleSize(opts,
						Math.min(width, height), width * height);
				opts.inJustDecodeBounds = false;
				opts.inInputShareable = true;
				opts.inPurgeable = true;
			}
			try {
				// An OutOfMemoryError is logged and null is returned, so callers must handle a
				// null bitmap.
				bitmap = BitmapFactory.decodeResource(res, resId, opts);
			} catch (OutOfMemoryError e) {
				Log.i("==BaseVideoPlayerNew==",
						"==OutOfMemoryError==" + e.toString());
			}
		}
		return bitmap;
	}

	/***
	 * 创建视图
	 */
	protected View createVideoView(final LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		// Returns null unless overridden.
		return null;

	}

	/**
	 * 设置监听事件。
	 */
	public abstract void setListener();

	public abstract void setData(String url, String title);

	public abstract void restControl();

	/**
	 * 显示下一集。
	 * 
	 */
	public void playNextOnlive(boolean flag) {
	}

	/**
	 * 显示上一集。
	 * 
	 */
	public void playPreOnlive(boolean flag) {
	}

	/**
	 * 直播源切换
	 * 
	 * @param isBack
	 */
	public void chooseOnliveSource(boolean isBack) {
	}

	/**
	 * 切换视频源
	 */
	public void changeVideoSource(boolean isBack) {
	}

	/**
	 * 重置播放状态
	 */
	public void resertPlayer(PlayHolder mHolder) {
		// A null holder leaves everything unchanged, including the fragment's isPlayer and
		// isNewsWidowShow flags.
		if (mHolder != null) {
			mHolder.mOnProgressChange_PreProgress = 0;
			mHolder.mlSeekToTime = 0;
			isPlayer = false;
			isNewsWidowShow = false;
			mHolder.mbManPause = false;
		}
	}

	/**
	 * 拖动进度条
	 */
	public void setForwardDown(boolean isAdd, boolean isFloat,
			boolean inputValues, float position) {
		// Key down calls this with inputValues true and isAdd true for right or false for left;
		// key up calls it with inputValues false and then calls setForwardUp(true).
		if (!isPlayer) {
		}
	}

	/**
	 * 释放拖动进度条
	 */
	public void setForwardUp(boolean inputValues) {
		if (!isPlayer) {
		}
	}

	public void getPlaySource() {
	}

	/**
	 * 展示视频源或者直播源
	 * 
	 * @param showOnliveList
	 */
	public void loadOnlive(boolean showOnliveList) {
	}

	/**
	 * 切换到上一个源
	 */
	public void loadOnlivePre(boolean showonliveList) {
	}

	/**
	 * 切换到下一个直播源
	 */
	public void loadOnliveNext(boolean showOnliveList) {
	}

	protected void showMenu(final PlayHolder mHolder) {
	}

	public void submitErrorLog() {
	}

	protected void showDetails() {
	}

	public void closeHinitWindow(boolean flag) {
	}

	public void myStop() {
	}

	public void myOnResume() {
	}

	public void showPlayPauseWindow(boolean show) {
	}

	/***
	 * 按键中的上下两个键事件
	 */
	protected void onDirectionKey() {

	}

	public void showErrorLogDialog() {
	}

	public void closeWindow() {

	}

	/**
	 * 保存播放进度（断点），位置与时长都为0时清除
	 * 
	 * @param context
	 * @param position
	 * @param duration
	 */
	protected void savePlayProgress(Context context, int position, int duration) {

	}

	protected void onPlayerInit(Context context, final PlayHolder mHolder,
			final ViewHolder holder) {
	}

	/**
	 * 控制栏显示或者隐藏
	 * 
	 * @param bVisible
	 * @param bAnimatiion
	 */
	public void controlBarVisible(boolean bVisible, boolean bAnimatiion) {

	}

	public void backFinish() {

	}

	public void onCompletePlay() {

	}

	public void mediaPlayerTackLagging() {

	}

	public void mediaPlayer(Boolean isPlaying) {

	}

	public void mediaPlayerDurrection(int duration) {

	}

	public void mediaPlayerBufferingStart() {

	}

	public void mediaPlayerBufferingEnd() {

	}

	public void mediaPlayerBack(int back) {

	}

	public void removePlayer() {

	}

	public void setOnKeyDown(int keyCode, KeyEvent event, PlayHolder mHolder,
			ViewHolder holder) {
		// Every key, whatever its code or action, first closes the hint window.
		closeHinitWindow(true);

		switch (keyCode) {
		// In live mode down cancels handler message 1 and moves to the next source; otherwise it
		// hides the news window for news or MV and passes the key on for non-DLNA playback.
		case KeyEvent.KEYCODE_DPAD_DOWN: {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (mOnliveFlag) {
					mHandler.removeMessages(1);
					loadOnliveNext(mOnliveFlag);
				} else {
					if (isNews || isMV) {
						showNewsWindow(false);
					}
					if (isPlayer && !isDLNALocal) {
						onDirectionKey();
					}
				}
			}
		}
			break;
		// Mirrors the down key, moving to the previous live source.
		case KeyEvent.KEYCODE_DPAD_UP:

			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (mOnliveFlag) {
					mHandler.removeMessages(1);
					loadOnlivePre(mOnliveFlag);
				}
				else {
					if (isNews || isMV) {
						showNewsWindow(false);
					}

					if (isPlayer && !isDLNALocal) {
						onDirectionKey();
					}
				}
			}
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			// isKey is set for every left or right event, including key up, before the action is
			// checked.
			isKey = true;
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (mOnliveFlag) {
					chooseOnliveSource(true);
				} else {
					if (isPlayer) {
						// isSetForward records that a key-driven seek is under way.
						isSetForward = true;
						setForwardDown(false, false, true, 0);
					}
				}
			}
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			isKey = true;
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (mOnliveFlag) {
					chooseOnliveSource(false);
				} else {
					if (isPlayer) {
						isSetForward = true;
						setForwardDown(true, false, true, 0);
					}
				}
			}

			break;
		case KeyEvent.KEYCODE_MENU: {
			if ((event.getAction() == KeyEvent.ACTION_DOWN)
					&& !isDLNALocal) {
				showMenu(mHolder);
			}
		}
			break;
		case KeyEvent.KEYCODE_BACK:
			// A repeat count of 0 ignores auto-repeat while the key is held.
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				// Order matters: a manually paused on-demand video resumes first; news, DLNA or MV
				// go to backFinish; launcher starts finish the activity; otherwise the first press
				// arms the ISBACK timer, then finishes when nothing is playing or shows the back
				// view.
				if (isPlayer && mHolder.mbManPause
						&& !mOnliveFlag) {
					setPauseOrPlay();
				} else {
					if (isNews || isDLNALocal || isMV) {
						backFinish();
					} else {
						if (isFromLauncher || isDLNALocal) {
							if (activity != null) {
								removePlayer();
								activity.finish();
							}
						} else {
							if (!isBackPressed) {
								isBackPressed = true;
								if (mHandler != null) {
									// Removing any pending ISBACK first means only one timeout is
									// queued at a time.
									mHandler.removeMessages(ISBACK);
									mHandler.sendEmptyMessageDelayed(ISBACK,
											1000);
								}
								if (!mOnliveFlag && !isPlayer) {
									if (activity != null) {
										removePlayer();
										activity.finish();
									}
								} else {
									showBackView();
								}
							}
						}

					}

				}
			}
			break;

		case KeyEvent.KEYCODE_ENTER:
		case KeyEvent.KEYCODE_DPAD_CENTER:
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (mOnliveFlag) {
					showEPGWindow(false);
				} else {
					if (isPlayer) {
						setPauseOrPlay();
					} else {
						// Returns early when nothing is playing, so the second closeHinitWindow
						// below is skipped.
						return;
					}
				}

			}
			closeHinitWindow(true);
			break;
		}
	}

	public static final int ISSETFORWARD = 909;

	/**
	 * Message code posted on mHandler one second after the first back press.
	 */
	public static final int ISBACK = 3333;

	public void setOnKeyUp(int keyCode, KeyEvent event, PlayHolder mHolder,
			ViewHolder holder) {
		closeHinitWindow(true);

		// 切换直播源
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			// Up and down releases change the live channel; the matching press has already
			// switched the source.
			if (event.getAction() == KeyEvent.ACTION_UP) {
				if (mOnliveFlag) {
					playPreOnlive(true);
				}
			}
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			if (event.getAction() == KeyEvent.ACTION_UP) {
				if (mOnliveFlag) {
					playNextOnlive(true);
				}
			}
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			if (event.getAction() == KeyEvent.ACTION_UP) {
				// Releasing left or right during on-demand playback ends the seek: one last
				// setForwardDown with inputValues false, then setForwardUp(true).
				if (isPlayer && activity != null) {
					if (!mOnliveFlag) {
						setForwardDown(false, false, false, 0);
						setForwardUp(true);

					}
				}
			}
			break;

		case KeyEvent.KEYCODE_DPAD_RIGHT:
			if (event.getAction() == KeyEvent.ACTION_UP) {
				if (isPlayer && activity != null) {
					if (!mOnliveFlag) {
						setForwardDown(false, false, false, 0);
						setForwardUp(true);

					}
				}
			}
			break;
		}
	}

	/**
	 * 初始化布局
	 */
	public void initView(View rootView, final ViewHolder rHolder,
			final PlayHolder mHolder) {
		// Each view is looked up by its IdRes id; the layout must contain videoload_playagain,
		// videoload_playcontinue and play_progressBarl, since listeners and createWindow are
		// called on them without null checks.
		rHolder.playloading = (RelativeLayout) rootView
				.findViewById(IdRes.vp_video_loading);
		rHolder.loadbackground_image = (ImageView) rootView
				.findViewById(IdRes.loadbackground_image);
		rHolder.loadinfo = (CustomTextView) rootView
				.findViewById(IdRes.loadinfo);
		rHolder.loadplay_title = (CustomTextView) rootView
				.findViewById(IdRes.loadplay_title);
		rHolder.loadprogressbar = (ProgressBar) rootView
				.findViewById(IdRes.loadprogressbar);
		rHolder.load_source_gv = (GridView) rootView
				.findViewById(IdRes.load_source_gv);

		rHolder.playcontrol = (RelativeLayout) rootView
				.findViewById(IdRes.playcontrol);
		rHolder.play_time = (CustomTextView) rootView
				.findViewById(IdRes.vp_control_play_time);
		rHolder.play_info = (CustomTextView) rootView
				.findViewById(IdRes.vp_control_play_title);
		rHolder.play_progressBarl = (CustomSeekBar) rootView
				.findViewById(IdRes.play_progressBarl);

		rHolder.vp_control_playpause_image = (ImageView) rootView
				.findViewById(IdRes.vp_control_playpause_image);

		rHolder.load_errorInfo_linear = (LinearLayout) rootView
				.findViewById(IdRes.load_errorInfo_linear);
		rHolder.load_errorInfo = (CustomTextView) rootView
				.findViewById(IdRes.load_errorInfo);
		rHolder.load_linear = (LinearLayout) rootView
				.findViewById(IdRes.load_linear);

		rHolder.vp_control_onliveplay_title = (CustomTextView) rootView
				.findViewById(IdRes.vp_control_onliveplay_title);
		rHolder.localLayout = (RelativeLayout) rootView
				.findViewById(IdRes.local);
		rHolder.localplay_info = (CustomTextView) rootView
				.findViewById(IdRes.localplay_info);
		rHolder.load_linear_playcontinueagain = (LinearLayout) rootView
				.findViewById(IdRes.load_linear_playcontinueagain);
		// 重试播放
		rHolder.videoload_playagain = (CustomButton) rootView
				.findViewById(IdRes.videoload_playagain);
		// Both click listeners get this fragment and both holders so they can restart playback
		// against the same state.
		rHolder.videoload_playagain.setOnClickListener(new PlayAgainClickListener(this,rHolder, mHolder));
		// 续播
		rHolder.videoload_playcontinue = (CustomButton) rootView
				.findViewById(IdRes.videoload_playcontinue);
		rHolder.videoload_playcontinue.setOnClickListener(new PlayContinueClickListener(this,rHolder, mHolder));

		rHolder.vp_onlive_loading = (RelativeLayout) rootView
				.findViewById(IdRes.vp_onlive_loading);

		rHolder.vp_onlive_network_text = (CustomTextView) rootView
				.findViewById(IdRes.vp_onlive_network_text);

		rHolder.vp_onlive_source_text = (CustomTextView) rootView
				.findViewById(IdRes.vp_onlive_source_text);
		// 选集源
		rHolder.changevidesource_info = (LinearLayout) rootView
				.findViewById(IdRes.changevidesource_info);

		// Needs activity already set; getPlaySource then runs as the last step of binding.
		rHolder.play_progressBarl.createWindow(activity);
		getPlaySource();
	}

	public int getScreenHeight() {
		// Full display size from the default display; activity must be non-null.
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

		DisplayMetrics dm = new DisplayMetrics();

		wm.getDefaultDisplay().getMetrics(dm);

		return dm.heightPixels;
	}

	public int getScreenWidth() {
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

		DisplayMetrics dm = new DisplayMetrics();

		wm.getDefaultDisplay().getMetrics(dm);

		return dm.widthPixels;
	}

	public int getWindowWidth() {
		// Returns 0 when the root view is absent or has not been laid out yet.
		View root_rl = parentView.findViewById(IdRes.video_root_view_new);
		int width = 0;
		if (root_rl != null) {
			width = root_rl.getWidth();
		}
		return width;
	}

	public int getWindowHeight() {
		View root_rl = parentView.findViewById(IdRes.video_root_view_new);
		int height = 0;
		if (root_rl != null) {
			height = root_rl.getHeight();
		}
		return height;
	}


	/**
	 * 根据视频的宽高设置播放器界面
	 */
	public void setVideoViewLayout(final ViewHolder rHolder,
			final PlayHolder mHolder) {
		RelativeLayout.LayoutParams sprams = null;
		int videoWidth = 0;
		int videoHight = 0;
		
		// sprams is the chosen surface's own LayoutParams object, so the size changes below are
		// made on it in place.
		if (isMediaView) {
			if (rHolder.m_MediaView != null) {
				sprams = ((RelativeLayout.LayoutParams) rHolder.m_MediaView
						.getSurfaceView().getLayoutParams());
				videoWidth = rHolder.m_MediaView.getVideoWidth();
				videoHight = rHolder.m_MediaView.getVideoHeight();
			}
		}

		if (isVideoView) {
			if (rHolder.m_VideoView != null) {
				sprams = ((RelativeLayout.LayoutParams) rHolder.m_VideoView
						.getSurfaceView().getLayoutParams());
				videoWidth = rHolder.m_VideoView.getVideoWidth();
				videoHight = rHolder.m_VideoView.getVideoHeight();
			}
		}
		
		int screemwidth = mHolder.m_iScreemWidth_L;
		int screemheight = mHolder.m_iScreemHight_L;
		int fitWidth = videoWidth;
		int fitHight = videoHight;
		// A video size of 0 or less falls back to the screen size.
		if (videoWidth <= 0 || videoHight <= 0) {
			fitWidth = mHolder.m_iScreemWidth_L;
			fitHight = mHolder.m_iScreemHight_L;
		}
		if (fitWidth != 0 && fitHight != 0) {
			if (fitWidth > screemwidth || fitHight > screemheight) {
				if ((screemwidth * fitHight / fitWidth) > screemheight) {
					if (screemheight * fitWidth / fitHight > screemwidth) {
						int scaledHight = fitHight * screemwidth / fitWidth;
					} 
				}else {
					if ((screemwidth * fitHight / fitWidth) > screemheight) {
						int scaledWidth = fitWidth * screemheight / fitHight;
					}
				}
			}
		}
		
		// mViewState must be 0 to 3 and the selected view must exist, because sprams is written
		// without a null check.
		if (mHolder.mViewState == 3) {// / 4 3
			// Integer test for a screen wider than 4:3: 1920x1080 gives 1920*3/1080 = 5 > 4, so
			// the size is 1440x1080; 1440x1080 gives exactly 4 and keeps 1440x1080.
			if (screemwidth * 3 / screemheight > 4) {
				videoWidth = screemheight * 4 / 3;
				videoHight = screemheight;
			} else {
				videoWidth = screemwidth;
				videoHight = screemwidth * 3 / 4;
			}
			sprams.height = videoHight;
			sprams.width = videoWidth;
		} else if (mHolder.mViewState == 2) {// / 16 9
			// Same test for 16:9: 1920x1080 gives 16, not above 16, so 1920x1080; 1024x768 gives
			// 12 and becomes 1024x576.
			if (screemwidth * 9 / screemheight > 16) {
				videoWidth = screemheight * 16 / 9;
				videoHight = screemheight;
			} else {
				videoWidth = screemwidth;
				videoHight = screemwidth * 9 / 16;
			}
			sprams.height = videoHight;
			sprams.width = videoWidth;
		} else if (mHolder.mViewState == 0) {
			// 自适应
			double screemRatio = (mHolder.m_iScreemWidth_L * 1.0)/mHolder.m_iScreemHight_L;
			// An unknown video size falls back to the screen size computed above.
			double videoRatio = (fitWidth * 1.0) / fitHight;
			// Letterboxing example: screen 1920x1080 (1.78) and video 640x480 (1.33) fit the
			// height, giving 1440x1080; a wider video fits the width instead.
			if (screemRatio > videoRatio) {
				sprams.height = mHolder.m_iScreemHight_L;
				sprams.width = (int) (videoRatio * sprams.height);
			} else {
				sprams.width = mHolder.m_iScreemWidth_L;
				sprams.height = (int) ((sprams.width) / videoRatio);
			}
		} else if (mHolder.mViewState == 1) {// 全屏
			sprams.height = mHolder.m_iScreemHight_L;
			sprams.width = mHolder.m_iScreemWidth_L;
		}

		// The flag is set and the window closed before the new size is applied.
		isChangeSurfaceViewSize = true;
		closeWindow();
		rHolder.m_MediaView.setLayoutParams(sprams);
	}

	/**
	 * 是否在高速比例区域内
	 * 
	 * @param event
	 */
	public boolean isInCenterEnterRect(MotionEvent event) {
		// Uses raw screen coordinates; the rectangle must be assigned before touch events arrive,
		// and Rect.contains counts the left and top edges but not the right and bottom.
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();
		if (JD_AVAILAB_HIT_RECT.contains(x, y)) {
			return true;
		}
		return false;
	}

	/**
	 * 是否在减速比例区域内
	 * 
	 * @param event
	 */
	public boolean isInCenterTopEnterRect(MotionEvent event) {
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();
		if (JD_AVAILAB_HIT_TOP_RECT.contains(x, y)) {
			return true;
		}
		return false;
	}

	/**
	 * 是否在左方区域内
	 * 
	 * @param event
	 */
	public boolean isInLeftRect(MotionEvent event) {
		// Same test against the brightness rectangle.
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();
		if (BRIGHTNESS_AVAILAB_HIT_RECT.contains(x, y)) {
			return true;
		}
		return false;
	}

	/**
	 * 是否在右方区域内
	 * 
	 * @param event
	 */
	public boolean isInRightRect(MotionEvent event) {
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();
		if (VOLUME_AVAILAB_HIT_RECT.contains(x, y)) {
			return true;
		}
		return false;
	}

	public void showLoading(boolean bShow, final ViewHolder holder) {
		if (holder.load_linear != null) {
			// The loading container is made visible whether bShow is true or false.
			holder.load_linear.setVisibility(View.VISIBLE);
			// 焦点默认续播上
			if (holder.videoload_playcontinue != null
					&& holder.videoload_playcontinue.getVisibility() == View.VISIBLE) {
				// After 600 ms focus is moved to the continue button, giving the layout time to
				// settle.
				Handler playContinueHandler = new Handler();
				playContinueHandler.postDelayed(new PlayContinueFocusRunnable(this,
						holder), 600);
			}
		}
		// 隐藏错误面板
		if (holder.load_errorInfo_linear != null
				&& holder.load_errorInfo != null) {
			holder.load_errorInfo_linear.setVisibility(View.INVISIBLE);
		}
		// Showing the panel resets showDialog and restarts the speed task from zero.
		if (bShow) {
			holder.playloading.setVisibility(View.VISIBLE);
			showDialog = false;
			startProgressUpdates();
		}
		if (!bShow) {
			holder.playloading.setVisibility(View.GONE);
			holder.loadprogressbar.setVisibility(View.GONE);
			if (mHandler != null) {
				// Removes the same updateTask instance that was posted, stopping the speed
				// updates.
				mHandler.removeCallbacks(updateTask);
			}
			showDialog = true;

			// 缓冲回来的时候，播放界面label去掉切换至某源
			changeVideoOnliveSourceInfo = false;

			if (holder != null && holder.loadbackground_image != null) {
				// The image view is cleared before the bitmap is recycled, so it never draws
				// recycled pixels.
				holder.loadbackground_image.setImageBitmap(null);
				if (loadBitmap != null && !loadBitmap.isRecycled()) {
					loadBitmap.recycle();
					System.gc();
				}
			}
		}

	}

	public void showOnliveLoadding(boolean bShow, final ViewHolder holder) {
		// Launcher starts never show this panel.
		if (!isFromLauncher) {
			Logger2.i("=holder.vp_onlive_loading.isShown()=", ""
					+ holder.vp_onlive_loading.isShown());
			// On-demand buffering shows it only with video_buffer set and no WeChat playback; live
			// playback always shows it.
			if (bShow && !mOnliveFlag && !isOnLiveWeiXin && video_buffer) {

				holder.vp_onlive_loading.setVisibility(View.VISIBLE);
				holder.loadprogressbar.setVisibility(View.VISIBLE);
				startProgressUpdates();
			} else if (bShow && mOnliveFlag) {
				holder.loadprogressbar.setVisibility(View.VISIBLE);
				holder.vp_onlive_loading.setVisibility(View.VISIBLE);
				startProgressUpdates();
			}
			if (!bShow) {
				holder.vp_onlive_loading.setVisibility(View.GONE);
				holder.loadprogressbar.setVisibility(View.GONE);
				if (mHandler != null) {

					mHandler.removeCallbacks(updateTask);
				}
			}
		}
	}

	/**
	 * 显示直播列表
	 */
	public void showEPGWindow(boolean isBlank) {

	}

	/**
	 * 显示新闻框
	 */
	public void showNewsWindow(boolean isBlank) {

	}

	public void setMstMet(boolean isPlay, boolean localPlay) {
	}

	public void showBackView() {
	}

	public void setPauseOrPlay() {

	}

	/**
	 * Timing state used by NetworkSpeedTask; startProgressUpdates resets it each time loading
	 * starts.
	 */
	long lastTickTime = 0;

	long elapsedTime = 0;

	long retryDelay = 50;

	/**
	 * A single shared instance, so removeCallbacks in the hide paths matches what was posted.
	 */
	protected Runnable updateTask = new NetworkSpeedTask(this);

	private void startProgressUpdates() {
		if (mHandler != null) {
			lastTickTime = 0;
			elapsedTime = 0;
			retryDelay = 50;
			// Posted at once; the task itself decides any later re-posting.
			mHandler.post(updateTask);
		}
	}

	public void updateLoadInfo(ViewHolder holder, PlayHolder mHolder,
			long speed) {
		// Picks one of four labels: on-demand buffering writes into the live panel, on-demand with
		// a source writes source and speed into loadinfo, live with a source writes into the live
		// panel, and anything else shows only the speed.
		if (video_buffer && !mOnliveFlag && !isFromLauncher) {
			holder.vp_onlive_network_text.setText("当前速度 " + speed + " K/S");

			if (mHolder.key != null && !"".equals(mHolder.key)) {
				holder.vp_onlive_source_text.setText("播放来源：" + mHolder.key);
			}
		} else {
			if (mHolder.key != null && !"".equals(mHolder.key)
					&& !mOnliveFlag) {
				if (changeVideoSourceInfo) {
					// With key "A" and speed 120 this reads 播放来源：A 当前速度 120 K/S.
					holder.loadinfo.setText("播放来源：" + mHolder.key + " 当前速度 "
							+ speed + " K/S");
				} else {
					holder.loadinfo.setText("播放来源：" + mHolder.key + " 当前速度 "
							+ speed + " K/S");
				}
			} else {
				if (mHolder.onliveSource != null
						&& !"".equals(mHolder.onliveSource) && mOnliveFlag) {
					holder.vp_onlive_network_text.setText("当前速度 " + speed + " K/S");
					holder.vp_onlive_source_text.setText(strOnliveChangeSource + mHolder.onliveSource);
				} else {
					holder.loadinfo.setText("当前速度 " + speed + " K/S");
				}
			}
		}
	}
}
