package com.obvivex.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.R;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.callback.StringOnBackListener;
import com.obvivex.tv.callback.StringResultListener;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.entities.PersonInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Horizontal row of stars, each a picture with the name below; the focused or clicked star's name
 * turns green and is reported by name.
 */
public class HorizontalScrollStarListView extends LinearLayout {
	Context context;
	private List<StarHolder> holders = new ArrayList<StarHolder>();
	StarHolder selectedHolder;
	boolean focusOnSelect = false;
	boolean focusEnabled = true;
	FocusAnimator focusHelper = new FocusAnimator();
	int[] focusLocation = new int[2];
	float scaleX = 1.105f;
	float scaleY = 1.105f;
	StarDelayHandler delayHandler = new StarDelayHandler(this);
	DirectionKeyListener focusInterface;
	StringResultListener focusListener;
	StringOnBackListener itemClickListener;
	private ImageLoader imageLoader = ImageLoaderHelper.newInstance();
	private DisplayImageOptions options = ImageLoaderHelper.configurationOption(R.drawable.default_vertical_image,
			R.drawable.default_vertical_image);

	public HorizontalScrollStarListView(Context context) {
		super(context);
		this.context = context;
	}

	public HorizontalScrollStarListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * One item per name; the picture comes from the star of that name in the map, if any.
	 */
	public void setItemList(ArrayList<String> names, HashMap<String, PersonInfo> stars) {
		removeAllViews();
		holders.clear();
		selectedHolder = null;
		if (names == null)
			return;
		int margin = context.getResources().getDimensionPixelSize(R.dimen.details_star_actorName_amrgin);
		int width = context.getResources().getDimensionPixelSize(R.dimen.details_star_image_width);
		int height = context.getResources().getDimensionPixelSize(R.dimen.details_star_image_height);
		for (int i = 0; i < names.size(); i++) {
			String name = names.get(i);
			LinearLayout item = new LinearLayout(context);
			item.setOrientation(VERTICAL);
			item.setGravity(Gravity.CENTER_HORIZONTAL);
			StarHolder holder = new StarHolder(this);
			holder.imageView = new OnKeyDownImageView(context);
			holder.imageView.setFocusable(true);
			holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			holder.imageView.setTag(holder);
			holder.textView = new CustomTextView(context);
			holder.textView.setText(name);
			holder.textView.setTag(name);
			holder.textView.setTextColor(context.getResources().getColor(R.color.font_white));
			PersonInfo star = stars == null ? null : stars.get(name);
			ImageLoaderHelper.loadingImage(imageLoader, star == null ? null : star.imageLink, holder.imageView, options, null, null);
			holder.imageView.setOnFocusChangeListener(new StarFocusChangeListener(this));
			holder.imageView.setOnClickListener(new StarClickListener(this));
			holder.imageView.setOnKeyDownReturnTrueListener(new StarKeyListener(this), rowKeys(i, names.size()));
			item.addView(holder.imageView, new LayoutParams(width, height));
			item.addView(holder.textView);
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 0, margin, 0);
			addView(item, lp);
			holders.add(holder);
		}
		if (!holders.isEmpty()) {
			selectedHolder = holders.get(0);
			selectedHolder.textView.setTextColor(context.getResources().getColor(R.color.font_green));
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event) || HorizontalScrollRecommendListView.moveFocusInRow(this, event);
	}

	/**
	 * Keys a star passes to the key listener: up, down and back, and left or right at the row's ends.
	 */
	static int[] rowKeys(int i, int length) {
		List<Integer> keys = new ArrayList<Integer>();
		keys.add(KeyEvent.KEYCODE_DPAD_UP);
		keys.add(KeyEvent.KEYCODE_DPAD_DOWN);
		keys.add(KeyEvent.KEYCODE_BACK);
		if (i == 0)
			keys.add(KeyEvent.KEYCODE_DPAD_LEFT);
		if (i == length - 1)
			keys.add(KeyEvent.KEYCODE_DPAD_RIGHT);
		int[] result = new int[keys.size()];
		for (int k = 0; k < result.length; k++)
			result[k] = keys.get(k);
		return result;
	}

	/**
	 * Gives focus back to the selected star after the delay in milliseconds; a newer call replaces
	 * a pending one.
	 */
	public void setDefaultFocusBtn(long delayMillis) {
		delayHandler.removeMessages(0);
		delayHandler.sendEmptyMessageDelayed(0, delayMillis);
	}

	public void setFocusImageView(ImageView focusView, View locationView) {
		focusLocation = locationView == null ? new int[2] : LayoutUtils.getViewLocationXY(locationView);
		focusHelper.setFocusView(focusView);
	}

	public void setOnBtnFocusListener(StringResultListener listener) {
		this.focusListener = listener;
	}

	public void setOnBtnItemClickListener(StringOnBackListener listener) {
		this.itemClickListener = listener;
	}

	public void setOnFocusInter(DirectionKeyListener listener) {
		this.focusInterface = listener;
	}
}
