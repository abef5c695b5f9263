/*
 * Builds a horizontal row of news topic cards as children of this LinearLayout, one inflated card
 * per NewsItem, each sized from dimension resources. setItemList copies the given items into the
 * list this view owns and rebuilds every child through setHorScollView. Each poster gets focus,
 * click and key listeners built around this view, plus tags holding its holder, item and index.
 * The setters store the callbacks and focus-edge flags on package-visible fields beside them.
 * setRequestDefaultFocus defers its work to a handler built around this view.
 */
package com.obvivex.tv.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvivex.tv.R;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.NewsItem;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.callback.ItemResultListener;
import com.obvivex.tv.callback.ListSelectListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 横向新闻专题列表类
 */
public class HorizontalNewsTopicListView extends LinearLayout {

	private Context context;
	/**
	 * Owned copy of the displayed items; both constructors create it and setItemList refills it in
	 * place, so it is never replaced by the caller's list.
	 */
	ArrayList<NewsItem> items;
	/**
	 * Points at the first card's holder after each rebuild that has at least one item.
	 */
	NewsTopicViewHolder currentHolder = null;
	ListSelectListener onItemClickListener;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	ItemResultListener onFocusListener;
	private int layoutWidth = 0, layoutHeight = 0;
	boolean focusFirstEnabled = true, focusLastEnabled = true;
	DirectionKeyListener onFocusInter;
	// dimen
	int imageWidth, imageHeight, textHeight, dateHeight, marginLeft,
			marginBottom;

	private Handler handler = new NewsTopicHandler(this);

	public HorizontalNewsTopicListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.items = new ArrayList<NewsItem>();
		this.imageLoader = ImageLoaderHelper.newInstance();
		this.imageOptions = ImageLoaderHelper.configurationOption(
				R.drawable.default_horizontal_image,
				R.drawable.default_horizontal_image);
	}

	/**
	 * Unlike the attribute constructor, this one configures vertical placeholder images for loaded
	 * posters; posters with an empty URL still get the horizontal placeholder in setHorScollView.
	 */
	public HorizontalNewsTopicListView(Context context) {
		super(context);
		this.context = context;
		this.items = new ArrayList<NewsItem>();
		this.imageLoader = ImageLoaderHelper.newInstance();
		this.imageOptions = ImageLoaderHelper.configurationOption(
				R.drawable.default_vertical_image,
				R.drawable.default_vertical_image);
	}

	/**
	 * Casts the context to Activity, so the view must be created with an Activity context or this
	 * throws ClassCastException on the first rebuild.
	 */
	private void getWidthAndHeight() {
		if (layoutWidth <= 0 || layoutHeight <= 0) {
			layoutWidth = LayoutUtils.getGridViewItemWidthTopic((Activity) context);
			layoutHeight = LayoutUtils.getGridViewItemHeightTopic((Activity) context);
		}
	}

	private void setHorScollView(LinearLayout linearlayout) {
		// Removing old children first means repeated calls replace the row rather than append to
		// it; an empty list leaves the row empty.
		linearlayout.removeAllViews();
		if (items == null) {
			return;
		}
		int size = this.items.size();
		initDimen();
		getWidthAndHeight();
		for (int i = 0; i < size; i++) {
			NewsItem rb = items.get(i);
			View convertView = LayoutInflater.from(this.context).inflate(
					R.layout.news_topic_listview_item_item, null);
			NewsTopicViewHolder holder = new NewsTopicViewHolder(this);
			holder.poster = (OnKeyDownImageView) convertView
					.findViewById(R.id.news_topic_item_logo);
			holder.title = (MarqueeTextView) convertView
					.findViewById(R.id.news_topic_item_title);
			holder.subtitle = (CustomTextView) convertView
					.findViewById(R.id.news_topic_item_date);
			holder.logo = (ImageView) convertView
					.findViewById(R.id.news_topic_item_icon);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					imageWidth, imageHeight);
			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
					imageWidth, textHeight);
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, dateHeight);
			FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The first card sits flush left; every later card is offset by marginLeft for poster
			// and title and by half of that for date and icon, e.g. a 20 px margin gives 10 px
			// before the date.
			if (i == 0) {
				params.setMargins(0, 0, 0, marginBottom);
				params1.setMargins(0, 0, 0, 0);
				params2.setMargins(0, 0, 0, 0);
				params3.setMargins(0, 0, 0, 0);
			} else {
				params.setMargins(marginLeft, 0, 0, marginBottom);
				params1.setMargins(marginLeft, 0, 0, 0);
				params2.setMargins(marginLeft / 2, 0, 0, 0);
				params3.setMargins(marginLeft / 2, 0, 0, 0);
			}
			params2.gravity = Gravity.CENTER_HORIZONTAL;
			params3.gravity = Gravity.CENTER_VERTICAL
					| Gravity.CENTER_HORIZONTAL;
			holder.poster.setLayoutParams(params);
			holder.title.setLayoutParams(params1);
			holder.subtitle.setLayoutParams(params2);
			holder.logo.setLayoutParams(params3);
			String posterurl = rb.image;
			holder.title.setText(rb.title);
			holder.subtitle.setText(rb.time);
			// TextUtils.isEmpty covers both null and empty URLs, which show the placeholder
			// without starting a load.
			if (TextUtils.isEmpty(posterurl)) {
				holder.poster.setImageResource(R.drawable.default_horizontal_image);
			} else {
				ImageLoaderHelper.loadingImage(this.imageLoader, posterurl,
						holder.poster, this.imageOptions, null, null);
			}
			if (i == 0) {
				currentHolder = holder;
			}
			holder.poster
					.setOnFocusChangeListener(new NewsTopicFocusListener(
							this));
			holder.poster
					.setOnClickListener(new HorizontalTopicClickListener(this));
			holder.poster.setOnKeyListener(new NewsTopicKeyListener(this));
			// The last poster points right at its own id and the first points left at its own id,
			// so the keys stop at the ends; with a single item only the right edge is set, because
			// the first branch wins.
			if (i == (size - 1)) {
				holder.poster.setNextFocusRightId(holder.poster.getId());
			} else if (i == 0) {
				holder.poster.setNextFocusLeftId(holder.poster.getId());
			}
			holder.poster.setTag(R.id.tag_first, holder);
			holder.poster.setTag(R.id.tag_second, rb);
			holder.poster.setTag(R.id.tag_third, i);
			linearlayout.addView(convertView);
		}
	}

	public int getCount() {
		return this.items.size();
	}


	/**
	 * Refreshes the six dimension fields. The local layoutHeight shadows the cached field and
	 * leaves it untouched, and totalHeight only feeds the debug log, e.g. 200+10+30+20+40 px gives
	 * 600.
	 */
	public void initDimen() {
		imageWidth = context.getResources().getDimensionPixelSize(
				R.dimen.news_topic_list_item_image_width);
		imageHeight = context.getResources().getDimensionPixelSize(
				R.dimen.news_topic_list_item_image_height);
		marginLeft = context.getResources().getDimensionPixelSize(
				R.dimen.news_topic_list_item_margin_left);
		marginBottom = context.getResources().getDimensionPixelSize(
				R.dimen.news_topic_list_item_margin_bottom);
		textHeight = context.getResources().getDimensionPixelSize(
				R.dimen.news_topic_list_item_text_height);
		dateHeight = context.getResources().getDimensionPixelSize(
				R.dimen.news_topic_list_item_text_date_height);

		int layoutHeight = context.getResources().getDimensionPixelSize(
				R.dimen.news_topic_list_item_frame_height);
		int totalHeight = (imageHeight + marginBottom + textHeight + dateHeight + layoutHeight) * 2;
		Logger2.d("View", totalHeight+"");

	}

	/**
	 * A null list is ignored and keeps the current row; otherwise the items are copied, so later
	 * changes to the caller's list do not reach this view until the next call.
	 */
	public void setItemList(ArrayList<NewsItem> items) {
		if (items == null) {
			return;
		}
		this.items.clear();
		this.items.addAll(items);
		setHorScollView(this);
	}

	public void setOnBtnFocusListener(ItemResultListener onFocusListener) {
		this.onFocusListener = onFocusListener;
	}

	public void setOnBtnItemClickListener(ListSelectListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	/**
	 * Stores the direction-key callback with the flags for the first and last edges, both of which
	 * stay true until this is called.
	 */
	public void setOnFocusInter(DirectionKeyListener onFocusInter,
			boolean focusFirstEnabled, boolean focusLastEnabled) {
		this.onFocusInter = onFocusInter;
		this.focusFirstEnabled = focusFirstEnabled;
		this.focusLastEnabled = focusLastEnabled;
	}

	/**
	 * Clearing pending messages before posting message 191 with a 300 ms delay means several calls
	 * inside that window produce one message, timed from the last call.
	 */
	public void setRequestDefaultFocus() {
		handler.removeMessages(191);
		handler.sendEmptyMessageDelayed(191, 300);
	}
}
