/*
 * A bottom popup showing the two saved custom filters, slots 0 and 1, read through ToolUtils. Each
 * slot's qualifying values are joined one per line into its own panel, and a no-info text appears
 * when neither panel is filled. Tapping a panel is handled by FirstClearClickListener or
 * SecondClearClickListener, and the MENU key by CustomFilterKeyListener.
 */
package com.obvivex.tv.common.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.widget.CustomTextView;

public class CustomFilterPopup extends PopupWindow {
	public static final int GV_PARENT_TYPE_FLAG = 0;
	public static final int GV_TYPE_FLAG = 1;
	public static final int GV_REGION_FLAG = 2;
	public static final int GV_YEARS_FLAG = 3;
	public static final int GV_RESOURCE = 4;

	/**
	 * Length of the default arrays handed to ToolUtils for each slot.
	 */
	public static final int TOTAL_SIZE = 5;

	private View anchorView;
	Activity activity;
	RelativeLayout layout1, layout2;
	private CustomTextView customText1, customText2, noInfoText;

	/** 点击时查看是否要更新视频 **/
	FilterChangeListener listener;

	public CustomFilterPopup(Context context) {
		super(context);
	}

	public CustomFilterPopup(Activity activity, View contentView, int width,
			int height) {
		super(contentView, width, height);
		this.anchorView = contentView;
		this.activity = activity;
		this.bindViews();
		// Must run after bindViews, because it writes into the bound text views and layouts.
		refreshCustomText();
	}

	private void refreshCustomText() {
		String[] defaultItems1 = new String[TOTAL_SIZE];
		String[] customItems1 = ToolUtils
				.getCustomFilterSharedPreferences(activity,
						0, defaultItems1);
		StringBuffer sbBuffer1 = new StringBuffer();
		int size = customItems1.length;
		boolean isFist = true;
		for (int i = 0; i < size; i++) {
			String temp = customItems1[i];
			// Null, blank and "全部" values are skipped.
			if (null != temp && (!"".equals(temp.trim())) && !"全部".equals(temp)) {
				sbBuffer1.append(temp).append("\n");
				// A panel is filled only when a value after index 0 qualifies. For example,
				// {"film", "", "Action", null, "全部"} gives "film\nAction\n" and shows the panel,
				// while {"film", null, null, null, null} leaves it hidden.
				if(0 != i) isFist = false;
			}
		}
		if(!isFist) {
			customText1.setText(sbBuffer1.toString());
		} else {
			layout1.setVisibility(View.GONE);
		}
		
		String[] defaultItems2 = new String[TOTAL_SIZE];
		String[] customItems2 = ToolUtils
				.getCustomFilterSharedPreferences(activity,
						1, defaultItems2);
		StringBuffer sbBuffer2 = new StringBuffer();
		int size2 = customItems2.length;
		boolean isFist2 = true;
		for (int i = 0; i < size2; i++) {
			String temp2 = customItems2[i];
			if (null != temp2 && (!"".equals(temp2.trim())) && !"全部".equals(temp2)) {
				sbBuffer2.append(temp2).append("\n");
				if(0 != i) isFist2 = false;
			}
		}
		
		if(!isFist2) {
			customText2.setText(sbBuffer2.toString());
		} else {
			layout2.setVisibility(View.GONE);
		}
		
		// The no-info text shows only when both panels were left unfilled.
		if(isFist && isFist2) {
			noInfoText.setVisibility(View.VISIBLE);
		} else {
			noInfoText.setVisibility(View.GONE);
		}
	}

	private void bindViews() {
		customText1 = (CustomTextView) anchorView
				.findViewById(R.id.frame_custom1_tv);
		customText2 = (CustomTextView) anchorView
				.findViewById(R.id.frame_custom2_tv);
		noInfoText = (CustomTextView) anchorView
				.findViewById(R.id.home_category_custom_no_info_textview);
		layout1 = (RelativeLayout) anchorView
				.findViewById(R.id.relative_information_small);
		layout2 = (RelativeLayout) anchorView
				.findViewById(R.id.relative_joy_small);
		// Each view gets its own CustomFilterKeyListener instance, all tied to this popup.
		noInfoText.setOnKeyListener(new CustomFilterKeyListener(this));
		layout1.setOnKeyListener(new CustomFilterKeyListener(this));
		layout2.setOnKeyListener(new CustomFilterKeyListener(this));
		
		layout1.setOnClickListener(new FirstClearClickListener(this));
		layout2.setOnClickListener(new SecondClearClickListener(this));
	}

	public void setOnUpdateChannelVideoListener(FilterChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Shown at the bottom of home_category_fragment_rel after the focus, background and animation
	 * are set.
	 */
	public void show() {
		setFocusable(true);
		setBackgroundDrawable(new PaintDrawable(activity.getResources()
				.getColor(R.color.bg_fliter_back_alpha)));
		// 设置好参数之后再show
		setAnimationStyle(R.style.PopupwindowAnimBottom);
		showAtLocation((View) activity.findViewById(R.id.home_category_fragment_rel),
				Gravity.BOTTOM, 0, 0);
	}

}
