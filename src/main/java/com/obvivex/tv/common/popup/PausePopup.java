/*
 * Pause overlay centred over the player, with a focused play button and an image fetched in the
 * background. getWeiXinNumber checks stored account values and starts WeiXinImageTask. Its result
 * arrives through WeixinImageCallback, which posts message 9 to this popup's handler so loadImage
 * fills the image view on that handler's thread. dismiss notifies the PlayerBackListener once and
 * cancels an unfinished task.
 */
package com.obvivex.tv.common.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.PlayerBackListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.task.WeiXinImageTask;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 暂停窗
 */
public class PausePopup extends PopupWindow implements View.OnClickListener {
    private static final String TAG = "**PlayPuaseWindow**";
    private static final int WEIXIN_IMAGE_MSG = 9;

    private Activity activity = null;
	private Button playButton;
	private WeiXinImageTask weixinTask;

	private ImageView weixinImageView;

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	/**
	 * Field initializers run before the constructor body, so the handler exists when findViews
	 * posts to it; it is bound to the looper of the thread that builds the popup.
	 */
	Handler handler = new PausePopupHandler(this);

	public PlayerBackListener pauseWidowCallBack;

    public PausePopup(Activity activity, View contentView, int width, int height, PlayerBackListener pauseWinCallback) {
		super(contentView, width, height);
        this.activity = activity;

        this.pauseWidowCallBack = pauseWinCallback;
		// Must run before any image load, since loadImage writes to the image view bound here.
		findViews(contentView);
        setupImageOptions();
	}

	/**
	 * 图片加载初始化
	 */
	private void setupImageOptions() {
		imageLoader = ImageLoaderHelper.newInstance();
		// Builder setters overwrite earlier calls, so the last cacheOnDisk(true) and
		// considerExifParams(true) are the values used and memory caching stays off; RGB_565 takes
		// two bytes per pixel.
		displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(false).cacheOnDisc(false).cacheOnDisk(false).considerExifParams(false).cacheOnDisk(true)
				.considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
    public void dismiss() {
        super.dismiss();
		if (pauseWidowCallBack != null) {
			pauseWidowCallBack.onBackWidowDismis(true);
            // Cleared after notifying, so a second dismiss reports nothing and later play clicks
            // are ignored.
            pauseWidowCallBack = null;
		}
		// 取消未完成的任务
		if (weixinTask != null && weixinTask.getStatus() != AsyncTask.Status.FINISHED
                && !weixinTask.isCancelled()) {
			// cancel(true) may also interrupt the task's thread if it is already running.
			weixinTask.cancel(true);
		}
	}

	public void findViews(View view) {
		weixinImageView = (ImageView) view.findViewById(R.id.playpause_weixin_image_number);
		playButton = (Button) view.findViewById(R.id.playpause);
		playButton.setOnClickListener(this);
		playButton.setFocusable(true);
		playButton.setFocusableInTouchMode(true);
		playButton.requestFocus();
		playButton.requestFocusFromTouch();
		if (handler != null) {
			// PausePopupHandler acts only on message 9, so this message 10 is ignored.
			handler.sendEmptyMessage(10);
		}
	}

	/**
	 * 微信图片
	 */
	public void getWeiXinImage(String weixinNumber) {
		weixinTask = new WeiXinImageTask(activity, weixinNumber, new WeixinImageCallback(this));
		weixinTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	public void getWeiXinNumber() {
        String username = ToolUtils.getSharedPreferences(activity, "xmpusername");
        String password = ToolUtils.getSharedPreferences(activity, "xmppassword");
        // Both stored values must be non-empty; only the username is passed to the task.
        if (username != null && !"".equals(username) && password != null && !"".equals(password)) {
			this.getWeiXinImage(username);
		}
	}

	/**
	 * 加载图片
	 */
	public void loadImage(String url) {
		// An empty url, which WeixinImageCallback passes when no account info arrives, shows the
		// placeholder drawable.
		if (url == null || "".equals(url)) {
            weixinImageView.setImageResource(R.drawable.ic_qr_weixin_bg);
        } else {
            ImageLoaderHelper.loadingImage(imageLoader, url, weixinImageView, displayOptions, null, null);
        }
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.playpause:
			if (pauseWidowCallBack != null) {
                pauseWidowCallBack.onBackPlayPause(true);
			}
			break;
		}
	}

    public void show() {
		setFocusable(true);
		setOutsideTouchable(true);
        setBackgroundDrawable(activity.getResources().getDrawable(R.color.bg_deep_back_alpha));
        View playerRootView = activity.findViewById(R.id.video_root_view_new);
        showAtLocation(playerRootView, Gravity.CENTER, 0, 0);
    }


}
