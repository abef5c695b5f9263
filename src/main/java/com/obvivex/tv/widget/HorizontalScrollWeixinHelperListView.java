package com.obvivex.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.entities.XmppJsonInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal row of WeChat friends, each an avatar with the nickname; MENU on a friend shows its menu layout, and a click reports the friend and that layout.
 */
public class HorizontalScrollWeixinHelperListView extends LinearLayout {
	Context context;
	private List<View> itemViews = new ArrayList<View>();
	RelativeLayout headerLayout;
	boolean focusEnabled = true;
	FocusAnimator focusHelper = new FocusAnimator();
	int[] focusLocation = new int[2];
	OnTwoViewClickListener clickListener;
	private ImageLoader imageLoader = ImageLoaderHelper.newInstance();
	private DisplayImageOptions options;

	public HorizontalScrollWeixinHelperListView(Context context) {
		super(context);
		init(context);
	}

	public HorizontalScrollWeixinHelperListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		int placeholder = R.drawable.cludeuser;
		options = ImageLoaderHelper.configurationOption(placeholder, placeholder, 10);
	}

	/**
	 * Replaces the row with one item per entry; null is treated as an empty list.
	 */
	public void setItemList(ArrayList<XmppJsonInfo> list) {
		removeAllViews();
		itemViews.clear();
		headerLayout = null;
		if (list == null)
			return;
		LayoutInflater inflater = LayoutInflater.from(context);
		for (int i = 0; i < list.size(); i++) {
			XmppJsonInfo info = list.get(i);
			View item = inflater.inflate(R.layout.cludemedia_item, null);
			ImageView logo = (ImageView) item.findViewById(R.id.user_ico);
			CustomTextView title = (CustomTextView) item.findViewById(R.id.user_name);
			RelativeLayout layout = (RelativeLayout) item.findViewById(R.id.weixinimage_item_del_layout);
			layout.setVisibility(View.GONE);
			layout.setTag(false);
			ImageLoaderHelper.loadingImage(imageLoader, info.headimgurl, logo, options, null, null);
			title.setText(info.nickname);
			logo.setTag(i);
			logo.setFocusable(true);
			logo.setOnFocusChangeListener(new WeixinFocusChangeListener(this));
			logo.setOnKeyListener(new WeixinKeyListener(this, layout));
			logo.setOnClickListener(new WeixinClickListener(this, layout));
			addView(item);
			itemViews.add(logo);
		}
	}

	public void setFocusImageView(ImageView focusView, View locationView) {
		focusLocation = locationView == null ? new int[2] : LayoutUtils.getViewLocationXY(locationView);
		focusHelper.setFocusView(focusView);
	}

	public void setOnImageViewClickListener(OnTwoViewClickListener listener) {
		this.clickListener = listener;
	}
}
