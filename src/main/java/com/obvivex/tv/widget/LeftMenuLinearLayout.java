package com.obvivex.tv.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.FeatureCategoryAdapter2;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.FeatureSecTagInfo;

import java.util.List;

/**
 * Left menu of the channel screens: a search entry, a filter entry and the list of menu items.
 * PRE_MENU_ITEM_FLAG holds the chosen list position, -1 when the filter entry is chosen and -2
 * when focus has left the menu to the right.
 */
public class LeftMenuLinearLayout extends LinearLayout {

	private static final String TAG = LeftMenuLinearLayout.class.getSimpleName();
	/** 菜单列表条目当前选择位置（即上一次选择位置） */
	public static int PRE_MENU_ITEM_FLAG = 0;

	Context context;
	OnKeyDownLinearLayout searchView;
	OnKeyDownLinearLayout filterView;
	CustomTextView selectedText;
	OnKeyDownListView menuView;
	AdapterView<?> selectedList;
	MenuLayoutListener layoutListener;
	String recChannelValue;
	private FeatureCategoryAdapter2 menuAdapter;

	public LeftMenuLinearLayout(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public LeftMenuLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	private void initViews() {
		Logger2.debug(TAG, "initViews()");
		setOrientation(VERTICAL);
		int listWidth = context.getResources().getDimensionPixelSize(R.dimen.channel_left_feature_listview_width);

		searchView = createEntry("搜索", listWidth);
		searchView.setOnClickListener(new SearchLaunchClickListener(this));
		// The search entry hands only the right key to its listener. The filter entry below also
		// hands on the down key.
		searchView.setOnKeyDownReturnSuperListener(new MenuRightKeyListener(this), new int[] { KeyEvent.KEYCODE_DPAD_RIGHT });
		addView(searchView);

		filterView = createEntry("筛选", listWidth);
		// createEntry adds the label as the entry's only child, so child 0 is always the
		// CustomTextView.
		selectedText = (CustomTextView) filterView.getChildAt(0);
		filterView.setOnClickListener(new MenuFilterClickListener(this));
		filterView.setOnKeyDownReturnSuperListener(new MenuKeyListener(this),
				new int[] { KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN });
		addView(filterView);

		menuView = new OnKeyDownListView(context);
		menuView.setId(View.generateViewId());
		menuView.setDivider(null);
		menuView.setVerticalScrollBarEnabled(false);
		menuAdapter = new FeatureCategoryAdapter2(context);
		menuView.setAdapter(menuAdapter);
		menuView.setOnListViewFocusListener(new MenuEffectFocusListener(this));
		menuView.setOnItemSelectedListener(new MenuListSelectedListener(this));
		menuView.setOnItemClickListener(new MenuListClickListener(this));
		menuView.setOnKeyListener(new MenuRightArrowKeyListener(this));
		// Left from the list points back at the list itself, so the left key never moves focus out
		// of the menu.
		menuView.setNextFocusLeftId(menuView.getId());
		// The list takes the same width as the two entries and a MATCH_PARENT height.
		addView(menuView, new LayoutParams(listWidth, LayoutParams.MATCH_PARENT));
	}

	private OnKeyDownLinearLayout createEntry(String text, int width) {
		OnKeyDownLinearLayout entry = new OnKeyDownLinearLayout(context);
		entry.setGravity(Gravity.CENTER);
		entry.setFocusable(true);
		entry.setClickable(true);
		CustomTextView label = new CustomTextView(context);
		label.setText(text);
		label.setTextColor(context.getResources().getColor(R.color.font_white));
		entry.addView(label);
		entry.setLayoutParams(new LayoutParams(width, LayoutParams.WRAP_CONTENT));
		return entry;
	}

	/**
	 * Chosen list position, or -1 for the filter entry and -2 after leaving to the right.
	 */
	public int getSelectedPosition() {
		return PRE_MENU_ITEM_FLAG;
	}

	public void isShowFilterLayout(int visibility) {
		filterView.setVisibility(visibility);
		if (layoutListener != null) {
			layoutListener.onFilterLayout(filterView, visibility == View.VISIBLE, false);
		}
	}

	public void isShowSearchLayout(int visibility) {
		searchView.setVisibility(visibility);
		if (layoutListener != null) {
			layoutListener.onSearchLayout(searchView, visibility == View.VISIBLE, false);
		}
	}

	/**
	 * Focus goes to the filter entry when it is the chosen one, else to the menu list, whose focus
	 * frame is then shown.
	 */
	public void requestMenuFocus() {
		Logger2.debug(TAG, "requestMenuFocus()");
		// The filter entry takes focus only while it is chosen and shown. When it is hidden, focus
		// falls back to the list.
		if (PRE_MENU_ITEM_FLAG == -1 && filterView.isShown()) {
			filterView.requestFocus();
		} else {
			menuView.requestFocus();
			// new Handler() needs a Looper on the calling thread. The frame is shown 200 ms after
			// the focus request.
			new Handler().postDelayed(new MenuEffectShowRunnable(this), 200);
		}
	}

	/**
	 * Moves focus back to the chosen item of the menu list, scrolling to it first.
	 */
	public void setLeftFocus() {
		// Both -1 and -2 fall back to the first item, so -2 gives position 0.
		int position = PRE_MENU_ITEM_FLAG < 0 ? 0 : PRE_MENU_ITEM_FLAG;
		menuView.setSelection(position);
		menuView.requestFocus();
		new Handler().postDelayed(new MenuScrollResetRunnable(this, position), 200);
	}

	public void setFocusImageView(ImageView focusImageView) {
		menuView.setFocusImageView(focusImageView, null);
	}

	/**
	 * Replaces the menu items and chooses the first one.
	 */
	public void setMenuData(List<FeatureSecTagInfo> list) {
		Logger2.debug(TAG, "setMenuData()");
		menuAdapter.setData(list);
		menuAdapter.notifyDataSetChanged();
		// A null or empty list leaves the chosen position and the list selection as they were.
		if (list != null && list.size() > 0) {
			PRE_MENU_ITEM_FLAG = 0;
			menuView.setPrePosition(0);
			menuView.setSelection(0);
			// The two runnables fire in order: first focus at 100 ms, then the focus reset at 200
			// ms.
			new Handler().postDelayed(new MenuFirstFocusRunnable(this, 0), 100);
			new Handler().postDelayed(new MenuFocusResetRunnable(this), 200);
		}
	}

	public void setOnMenuSelectedLintener(MenuLayoutListener listener) {
		layoutListener = listener;
	}

	public void setRecChannelValue(String channelValue) {
		this.recChannelValue = channelValue;
	}
}
