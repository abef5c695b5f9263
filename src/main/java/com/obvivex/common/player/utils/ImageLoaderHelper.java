/*
 * Wraps the Universal Image Loader singleton in static helpers. configurationImageLoader builds a
 * configuration, with its disk cache in the directory picked by getCachePath, and initializes the
 * singleton, which the library requires before images are displayed. configurationOption builds
 * per-request display options, which loadingImage passes to displayImage together with the URL,
 * target view and listeners. The clear methods act on the same singleton's caches.
 */
package com.obvivex.common.player.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.io.File;

public class ImageLoaderHelper {
	public static final String KANKETV_INTERNAL_CACHE_DIR = "KankeTV4PlayerCache";
	/**
	 * Holds the configuration built by the latest configurationImageLoader call; it is null until
	 * that method runs.
	 */
	public static ImageLoaderConfiguration config;
	
	/**
	 * 获得ImageLoader实例
	 */
	public static ImageLoader newInstance(){
		// Returns the process-wide singleton, so every call yields the same object rather than a
		// new loader.
		ImageLoader mImageLoader=ImageLoader.getInstance();
		return mImageLoader;
	}

	/**
	 * Prefers the app's external cache directory when external storage is mounted.
	 * getExternalCacheDir can still return null, so both that case and unmounted storage fall back
	 * to a private internal directory, which getDir creates if absent.
	 */
	public static String getCachePath(Context mContext) {
		String cachePath = null;
		if (checkSDCard()) {
			File sdCacheDir = mContext.getExternalCacheDir();
			if (sdCacheDir != null) {
				cachePath = sdCacheDir.getAbsolutePath();
			} else {
				cachePath = mContext.getDir(KANKETV_INTERNAL_CACHE_DIR, Context.MODE_PRIVATE)
						.getAbsolutePath();
			}
		} else {
			cachePath = mContext.getDir(KANKETV_INTERNAL_CACHE_DIR, Context.MODE_PRIVATE)
					.getAbsolutePath();
		}
		return cachePath;
	}

	/**
	 * 检查sd卡
	 */
	public static boolean checkSDCard() {
		// Only the fully mounted state counts; read-only or removed media returns false.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 配置缓存
	 */
	public static void configurationImageLoader(Context mContext) {
		// Two normal-priority threads, LIFO order so the latest request loads first, one in-memory
		// size per image, and MD5-hashed disk file names. The 50 MB figure is 50 * 1024 * 1024 =
		// 52,428,800 bytes.
		config = new ImageLoaderConfiguration.Builder(mContext)
				.threadPoolSize(2)
				.threadPriority(Thread.NORM_PRIORITY)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator()).diskCacheSize(50 * 1024 * 1024) // 50
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(new File(getCachePath(mContext))))
				.build();
		// The library initializes its singleton only once, so a later call replaces the static
		// field but leaves the singleton on its first configuration.
		ImageLoader.getInstance().init(config);
	}
	
	/**
	 * 配置显示效果
	 * 
	 * @param default_img_id
	 *            加载中图片资源ID
	 * @param fail_img_id
	 *            地址为空或加载失败时的图片资源ID
	 */
	public static DisplayImageOptions configurationOption(int default_img_id, int fail_img_id) {
		// The fail image serves both empty URIs and failed loads. RGB_565 takes 2 bytes per pixel,
		// so a 100x100 image needs 20,000 bytes instead of 40,000 with ARGB_8888, at the cost of
		// alpha.
		return	new DisplayImageOptions.Builder()
				.showImageOnLoading(default_img_id)
				.showImageForEmptyUri(fail_img_id)
				.showImageOnFail(fail_img_id)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	
	/**
	 * 配置显示图片的展现效果
	 * @param default_img_id
	 *            加载中图片资源ID
	 * @param fail_img_id
	 *            地址为空或加载失败时的图片资源ID
	 */
	public static DisplayImageOptions configurationOption(int default_img_id, int fail_img_id,int imgRoundPx) {
		// Matches the two-argument overload but draws images with corners rounded to imgRoundPx
		// pixels.
		return	new DisplayImageOptions.Builder()
				.showImageOnLoading(default_img_id)
				.showImageForEmptyUri(fail_img_id)
				.showImageOnFail(fail_img_id)
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(imgRoundPx))
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	/**
	 * 加载图片
	 * @param imageLoad	newInstance()
	 * @param imageUrl  图片路径
	 * @param imageView	图片控件
	 * @param dispalyableOptions  configurationOption()中的返回值
	 * @param imageLoadingListener  加载图片监听
	 * @param listener  加载图片的拉取度百分比监听 实例:不显示图片进度 null
	 */
	public static void loadingImage(ImageLoader imageLoad ,String imageUrl,ImageView imageView,DisplayImageOptions dispalyableOptions,
			ImageLoadingListener imageLoadingListener,
			ImageLoadingProgressListener listener){
		// Delegates unchanged, so the loader passed in must already be initialized.
		imageLoad.displayImage(imageUrl,imageView,dispalyableOptions,imageLoadingListener,listener);
	}
	
	/**
	 * 清空缓存
	 */
	public static void clearMemoryCache(){
		// Acts on the singleton, not on any loader passed to loadingImage.
		ImageLoader.getInstance().clearMemoryCache();
	}
	/**
	 * 清空本地缓存
	 */
	public static void clearDiskCache(){
		// Removes the files held in the disk cache directory chosen at configuration time.
		ImageLoader.getInstance().clearDiskCache();
	}
}
