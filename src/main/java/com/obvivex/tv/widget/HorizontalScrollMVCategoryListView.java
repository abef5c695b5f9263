package com.obvivex.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.callback.StringResultListener;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.tv.common.utils.LayoutUtils;

import java.util.List;

/**
 * Horizontal row of MV category buttons; the focused category is reported by its key.
 */
public class HorizontalScrollMVCategoryListView extends LinearLayout {
	Context context;
	OnKeyDownButton selectedButton;
	boolean focusEnabled = true;
	FocusAnimator focusHelper = new FocusAnimator();
	int[] focusLocation = new int[2];
	DirectionKeyListener focusInterface;
	StringResultListener focusListener;

	public HorizontalScrollMVCategoryListView(Context context) {
		super(context);
		this.context = context;
	}

	public HorizontalScrollMVCategoryListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * One button per category name, which is also the key reported on focus; the first is selected.
	 */
	public void setItemList(List<String> categories) {
		removeAllViews();
		selectedButton = null;
		if (categories == null)
			return;
		int margin = context.getResources().getDimensionPixelSize(R.dimen.details_star_actorName_amrgin);
		for (int i = 0; i < categories.size(); i++) {
			OnKeyDownButton btn = new OnKeyDownButton(context);
			btn.setText(categories.get(i));
			btn.setBackgroundColor(0);
			btn.setTextColor(context.getResources().getColor(i == 0 ? R.color.font_green : R.color.font_white));
			btn.setFocusable(true);
			btn.setOnFocusChangeListener(new MvCategoryFocusListener(this, categories.get(i)));
			btn.setOnClickListener(new CategoryClickListener(this));
			btn.setOnKeyDownListener(new CategoryKeyListener(this), new int[] { KeyEvent.KEYCODE_DPAD_UP,
					KeyEvent.KEYCODE_DPAD_DOWN });
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 0, margin, 0);
			addView(btn, lp);
			if (i == 0)
				selectedButton = btn;
		}
	}

	public void setFocusImageView(ImageView focusView, View locationView) {
		focusLocation = locationView == null ? new int[2] : LayoutUtils.getViewLocationXY(locationView);
		focusHelper.setFocusView(focusView);
	}

	public void setOnBtnFocusListener(StringResultListener listener) {
		this.focusListener = listener;
	}

	public void setOnFocusInter(DirectionKeyListener listener) {
		this.focusInterface = listener;
	}
}
