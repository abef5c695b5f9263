/*
 * Shows one image from a list of XmppJsonInfo entries passed in the launching intent, and lets it
 * be zoomed and rotated. newInstance stores the start position, onCreateView binds the layout and
 * builds the image loader options, and onActivityCreated reads the list and starts a
 * WeiXinImageLoadTask for that position. big, small and roteImageLeft do nothing until bitmap is
 * set. Zooming swaps a newly scaled copy into image_layout in place of the previous view, while
 * rotation replaces bitmap itself.
 */
package com.obvivex.tv.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.XmppJsonInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;

public class PlayerWeiXinImagesFragment extends Fragment {

	ImageView imageView ;
	com.nostra13.universalimageloader.core.ImageLoader imageUtil;
	DisplayImageOptions displayOptions;
	private int playPosition = 0;
	ArrayList<XmppJsonInfo> xmppJsonInfos;
	private View rootView;
	private LinearLayout imageLayout;
	/**
	 * A value of 0 means the original weixin_image view is still in the layout. Each zoom
	 * increments it and uses it as the id of the replacement view, so the next zoom can find and
	 * remove that view.
	 */
	private int lastViewId = 0;
	/**
	 * Cumulative zoom factors applied to the unscaled bitmap. Two big() calls give 1.25 × 1.25 =
	 * 1.5625, and a big followed by a small returns to about 1.0 (1.25 × 0.8).
	 */
	private float scaleX = 1.0f;
	private float scaleY = 1.0f;
	Bitmap bitmap;
	String imageUrl = null;
	private void initImageOptions() {
		imageUtil = ImageLoaderHelper.newInstance();
		// Images are cached in memory and on disk, stretched exactly to the target size, decoded
		// as RGB_565 and faded in over 100 ms.
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).considerExifParams(true).cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100)).build();

	}

	private void loadImage(int imgPosition, ImageView image) {
		// Runs on the shared task executor, and WeiXinImageBackCallback receives the result.
		new WeiXinImageLoadTask(this, imgPosition, image,
				new WeiXinImageBackCallback(this))
				.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	public void big() {
		if (bitmap != null) {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			scaleX *= 1.25;
			scaleY *= 1.25;
			// 产生缩放后的Bitmap对象
			Matrix matrix = new Matrix();
			Logger2.i(scaleX + "===" + scaleY);
			// Each zoom scales the original bitmap by the total factor rather than rescaling the
			// previous result, so resampling losses do not build up.
			matrix.postScale(scaleX, scaleY);
			Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width,
					height, matrix, true);
			// The first zoom removes the original ImageView; later zooms remove the view created
			// by the previous zoom.
			if (lastViewId == 0) {
				imageLayout.removeView(imageView);
			} else {
				imageLayout.removeView((ImageView) rootView
						.findViewById(lastViewId));
			}
			++lastViewId;
			ImageView arrowImage = new ImageView(getActivity());
			arrowImage.setId(lastViewId);
			arrowImage.setImageBitmap(resizeBitmap);
			imageLayout.addView(arrowImage);
		}
	}

	private void bindViews(View view) {
		imageLayout = (LinearLayout) view.findViewById(R.id.image_layout);
		imageView = (ImageView) view.findViewById(R.id.weixin_image);
		initImageOptions();
	}

	@SuppressWarnings("unchecked")
	private void loadImageList() {
		Intent intent = getActivity().getIntent();
		xmppJsonInfos = (ArrayList<XmppJsonInfo>) intent
				.getSerializableExtra("xmppJsonInfos");
		loadImage(playPosition, imageView);

	}

	public static Fragment newInstance(int playPosition) {
		PlayerWeiXinImagesFragment imagesFragment = new PlayerWeiXinImagesFragment();
		imagesFragment.setPlayImageData(playPosition);
		return imagesFragment;
	}

	/**
	 * Rebuilds the memory-cache key the loader would use for this url, from the target size it
	 * derives for imageAware with the screen size as fallback. Returns the cached bitmap, or null
	 * on a cache miss.
	 */
	public Bitmap getBitmap(String url, com.nostra13.universalimageloader.core.imageaware.ImageAware imageAware) {
		String memoryCacheKey = com.nostra13.universalimageloader.utils.MemoryCacheUtils.generateKey(url,
				com.nostra13.universalimageloader.utils.ImageSizeUtils.defineTargetSizeForView(imageAware,
						new ImageSize(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels)));
		Bitmap bmp = imageUtil.getMemoryCache().get(memoryCacheKey);
		if (bmp == null) {
			return null;
		} else {
			return bmp;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		loadImageList();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.weixinimage_fragment, container,
				false);
		bindViews(rootView);
		return rootView;
	}

	/**
	 * Must be called before the fragment's view is created, since loadImageList reads playPosition
	 * in onActivityCreated.
	 */
	public void setPlayImageData(int playPositon) {
		this.playPosition = playPositon;
	}

	public void small() {
		if (bitmap != null) {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			scaleX *= 0.8;
			scaleY *= 0.8;
			Matrix matrix = new Matrix();
			matrix.postScale(scaleX, scaleY);
			Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width,
					height, matrix, true);
			if (lastViewId == 0) {
				imageLayout.removeView(imageView);
			} else {
				imageLayout.removeView((ImageView) rootView
						.findViewById(lastViewId));
			}
			++lastViewId;
			ImageView arrowImage = new ImageView(getActivity());
			arrowImage.setId(lastViewId);
			arrowImage.setImageBitmap(resizeBitmap);
			imageLayout.addView(arrowImage);
		}
	}

	/**
	 * Each call rotates the current bitmap by a further 90°. Because bitmap is replaced, later
	 * zooms also work on the rotated image.
	 */
	public void roteImageLeft() {
		// 重新构造一个BitmapDrawable对象
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			Matrix matrix = new Matrix();
			matrix.postScale(1, 1);
			matrix.postRotate(90, 50, 50);
			Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0,
					bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			BitmapDrawable bmpDrawable = new BitmapDrawable(resizeBitmap);
			bitmap = resizeBitmap;
			imageView.setAdjustViewBounds(true);
			imageView.setImageDrawable(bmpDrawable);
		}
	}
}
