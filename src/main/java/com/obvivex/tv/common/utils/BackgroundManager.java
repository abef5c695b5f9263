/*
 * Decodes background bitmaps scaled down toward a target size, and starts background update checks
 * that end in downloads. The static helpers first decode only the bounds, then compute a sample
 * size and decode a file or resource with it. The instance methods store the context and target
 * handlers in fields, then start a task. Its callback (HomeBgCallback, WelcomeBgCallback or
 * BgInfoListCallback) posts a save message to handler. BackgroundHandler then downloads the file,
 * and its listeners report to mainHandler or topicHandler. Each instance method sets context first
 * because those callbacks read it later.
 */
package com.obvivex.tv.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.callback.ObjectStatusListener;
import com.obvivex.tv.task.AsyncBackgroundInfosTask;
import com.obvivex.tv.task.BackgroundImageTask;

import java.io.File;

/**
 * 启动页图片管理
 * 
 */
public class BackgroundManager {

	static final String TAG = BackgroundManager.class.getSimpleName();
	/**
	 * MSG_UPDATE_MAIN_BG is what mainHandler receives after a home background download finishes.
	 * MSG_SAVE_TOPIC_BG is both the internal save request and the reply posted to topicHandler
	 * with the saved path.
	 */
	public static final int MSG_UPDATE_MAIN_BG = 19;
	public static final int MSG_SAVE_TOPIC_BG = 20;

	static final int MSG_SAVE_WELCOME_IMAGE = 17;
	static final int MSG_SAVE_BACKGROUND_IMAGE = 18;

	Handler mainHandler;
	Handler topicHandler;

	Context context;
	/**
	 * Created in the field initializer, so the Handler binds to the Looper of the thread that
	 * constructs the manager; that thread needs a Looper.
	 */
	Handler handler = new BackgroundHandler(this);

	/**
	 * 根据最小边长和最大像素数估算初始采样率
	 */
	private static int calculateInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		// lowerBound is the smallest factor that keeps the pixel count within maxNumOfPixels.
		// upperBound is the largest factor that keeps both sides at least minSideLength; -1
		// disables either limit. Example: a 1920x1080 image with minSideLength 720 and
		// maxNumOfPixels 921600 gives lowerBound ceil(sqrt(2.25)) = 2 and upperBound min(2, 1) =
		// 1. Since 1 < 2, the result is 2.
		double w = options.outWidth;
		double h = options.outHeight;
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));

		if (upperBound < lowerBound) {
			// return the larger one when there is no overlapping zone.
			return lowerBound;
		}

		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			return 1;
		} else if (minSideLength == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}

	/**
	 * Rounds the estimate up to a power of two while it is at most 8, and to a multiple of 8 above
	 * that. Examples: 3 becomes 4, 8 stays 8, 9 becomes 16, 17 becomes 24.
	 */
	public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		int initialSize = calculateInitialSampleSize(options, minSideLength, maxNumOfPixels);

		int roundedSize;
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}

		return roundedSize;
	}

	/**
	 * If either target dimension is zero or negative, opts stays null and the file is decoded at
	 * full size. An OutOfMemoryError during the decode is caught, and null is returned.
	 */
	public static Bitmap getBitmapFromFile(File file, int heightPix, int withPix) {
		if (file == null || !file.exists())
			return null;
		BitmapFactory.Options opts = null;
		if (heightPix > 0 && withPix > 0) {
			opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(file.getPath(), opts);
			// Only the smaller side and the product are used, so passing width and height in
			// either order gives the same sample size.
			opts.inSampleSize = computeSampleSize(opts, Math.min(heightPix, withPix), heightPix * withPix);
			opts.inJustDecodeBounds = false;
			opts.inInputShareable = true;
			opts.inPurgeable = true;
		}
		Bitmap btp = null;
		try {
			// 设置各种属性,防止OutOfMemory error
			btp = BitmapFactory.decodeFile(file.getPath(), opts);
		} catch (OutOfMemoryError err) {
			err.printStackTrace();
		}
		return btp;
	}

	/**
	 * Same two-pass decode as getBitmapFromFile, but from a resource. A resId of zero or less
	 * returns null without decoding.
	 */
	public static Bitmap getBitmapFromRes(Resources resources, int resId, int heightPix, int withPix) {
		if (resId <= 0)
			return null;
		BitmapFactory.Options opts = null;
		if (heightPix > 0 && withPix > 0) {
			opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(resources, resId, opts);
			opts.inSampleSize = computeSampleSize(opts, Math.min(heightPix, withPix), heightPix * withPix);
			opts.inJustDecodeBounds = false;
			opts.inInputShareable = true;
			opts.inPurgeable = true;
		}

		Bitmap btp = null;
		try {
			// 设置各种属性,防止OutOfMemory error
			btp = BitmapFactory.decodeResource(resources, resId, opts);
		} catch (OutOfMemoryError err) {
			err.printStackTrace();
		}
		return btp;
	}

	/**
	 * Decodes localResId when it is positive, otherwise defaultResId. The target is the screen
	 * size, so a large resource is sampled down to roughly screen resolution.
	 */
	public static Bitmap loadBg(Context context, int localResId, int defaultResId) {
		Logger2.d(TAG, "loadBg　and localResId : " + localResId);
		Bitmap bm = null;
		if (localResId > 0) {
			Logger2.d(TAG, "Load local bg.");
			bm = BackgroundManager.getBitmapFromRes(context.getResources(), localResId, SystemInfoUtils.getScreenWidth(context),
					SystemInfoUtils.getScreenHeight(context));
		} else {
			Logger2.d(TAG, "Load default bg.");
			bm = BackgroundManager.getBitmapFromRes(context.getResources(), defaultResId, SystemInfoUtils.getScreenWidth(context),
					SystemInfoUtils.getScreenHeight(context));
		}
		return bm;
	}

	/**
	 * Uses the local file only when the path is non-empty and the file exists; otherwise it uses
	 * the default resource. With isHigh set, both branches decode at full resolution with no
	 * sampling, and an OutOfMemoryError there reaches the caller.
	 */
	public static Bitmap loadBg(Context context, String localPath, int defaultResId, boolean isHigh) {
		Logger2.d(TAG, "loadBg　and localPath : " + localPath);
		Bitmap bm = null;
		if (!TextUtils.isEmpty(localPath) && FileUtils.isFileExists(localPath)) {
			Logger2.d(TAG, "Load local bg.");
			if (!isHigh)
				bm = BackgroundManager.getBitmapFromFile(new File(localPath), SystemInfoUtils.getScreenWidth(context),
						SystemInfoUtils.getScreenHeight(context));
			else
				bm = BitmapFactory.decodeFile(localPath);
		} else {
			Logger2.d(TAG, "Load default bg.");
			if (!isHigh)
				bm = BackgroundManager.getBitmapFromRes(context.getResources(), defaultResId, SystemInfoUtils.getScreenWidth(context),
						SystemInfoUtils.getScreenHeight(context));
			else
				bm = BitmapFactory.decodeResource(context.getResources(), defaultResId);
		}
		return bm;
	}

	/**
	 * Overwrites context and mainHandler. HomeBgCallback later compares the fetched home image
	 * against localPath.
	 */
	public void checkBgUpdate(Context context, Handler mainHandler, String localPath) {
		this.context = context;
		this.mainHandler = mainHandler;
		new BackgroundImageTask(this.context, new HomeBgCallback(this, localPath)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	/**
	 * 检查首页背景更新
	 */
	public void checkHomeBgUpdate(Context context, Handler mainHandler, String localPath) {
		// These fields are replaced even when no fetch follows, so any later finish notice goes to
		// this mainHandler.
		this.context = context;
		this.mainHandler = mainHandler;
		// 本地路径为空时获取
		if (StringUtils2.isEmpty(localPath)) {
			// BgInfoListCallback uses only the first entry of the returned list.
			new AsyncBackgroundInfosTask(context, new BgInfoListCallback(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}
	}

	/**
	 * Only context is set here. The callback later receives the display time parsed from the
	 * fetched info.
	 */
	public void checkWelcomeBgUpdate(Context context, String localPath, ObjectStatusListener callback) {
		this.context = context;
		new BackgroundImageTask(this.context, new WelcomeBgCallback(this, localPath, callback)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	/**
	 * Skips any comparison and posts the save directly. topicHandler later receives
	 * MSG_SAVE_TOPIC_BG with the saved file's path.
	 */
	public void downloadTopicBg(Context context, Handler topicHandler, String loadPath, String fileName) {
		this.context = context;
		this.topicHandler = topicHandler;

		Logger2.d(TAG, "loadTopicBg - send load topic bg msg !");
		handler.obtainMessage(MSG_SAVE_TOPIC_BG, new String[] { loadPath, fileName }).sendToTarget();
	}

}
