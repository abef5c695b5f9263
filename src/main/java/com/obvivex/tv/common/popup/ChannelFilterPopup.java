/*
 * A bottom popup of five filter grids for the childTech channel column: type, region, years, first
 * letter and age segment. The caller's selectedValues and selectedIndexes arrays are kept by
 * reference and written in place. show() creates the adapters, displays the window and fills the
 * grids from ToolUtils.channelColumns, loading them first with ChannelCategoryTask when the cache
 * is empty. Every fill, clear and item click calls the FilterChangeListener with the current
 * arrays, so the listener must be set before show().
 */
package com.obvivex.tv.common.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.ChannelFilterAdapter;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.CategoryFilter;
import com.obvivex.tv.entities.CategoryInfo;
import com.obvivex.tv.task.ChannelCategoryTask;
import com.obvivex.tv.widget.ItemClickCallback;

public class ChannelFilterPopup extends PopupWindow implements View.OnClickListener, ItemClickCallback {
	private static final String KEY_TYPE = "type";
	private static final String KEY_YEAR = "year";
	private static final String KEY_REGION = "region";
	private static final String KEY_FIRST_LETTER = "firstLetter";
	private static final String KEY_AGE_SEG = "ageSeg";

	/**
	 * Slot indexes that must follow the order of gridIds, since both index the same arrays.
	 */
	public static final int GV_TYPE_FLAG = 0;
	public static final int GV_REGION_FLAG = GV_TYPE_FLAG + 1;
	public static final int GV_YEARS_FLAG = GV_TYPE_FLAG + 2;
	public static final int GV_LETTERS_FLAG = GV_TYPE_FLAG + 3;
	public static final int GV_AGE_FLAG = GV_TYPE_FLAG + 4;
	
	public static final int TOTAL_SIZE = 5;
	/** 全部频道的分类**/
	CategoryFilter[] categories = new CategoryFilter[TOTAL_SIZE];
	/** 具体过滤的分类**/
	private int[] gridIds = { 
			R.id.channel_filter_type_gv, R.id.channel_filter_region_gv, R.id.channel_filter_years_gv, 
			R.id.channel_filter_letters_gv, R.id.channel_filter_age_gv 
	};
	GridView[] gridViews = new GridView[TOTAL_SIZE];
	ChannelFilterAdapter[] gridAdapters = new ChannelFilterAdapter[TOTAL_SIZE];

	private View anchorView;
	private Activity activity;
	/** 清除筛选按钮 **/
	private LinearLayout clearLinear;

	/** 点击时查看是否要更新视频**/
	FilterChangeListener listener;
	/** 记录选中的值**/
	String[] selectedValues;
	/** 记录选中的标签**/
	int[] selectedIndexes;
	
	public ChannelFilterPopup(Context context) {
		super(context);
	}
	
	/**
	 * The arrays are stored, not copied, and must hold at least five entries each; each index must
	 * fit its category's values once the grids are filled.
	 */
	public ChannelFilterPopup(Activity activity, View contentView, String[] selectedValues, int[] selectedIndexes, int width, int height) {
		super(contentView, width, height);
		this.selectedValues = selectedValues;
		this.selectedIndexes = selectedIndexes;
		
		this.anchorView = contentView;
		this.activity = activity;
		
		this.bindViews();
	}
	
	private void bindViews() {
		clearLinear = (LinearLayout)anchorView.findViewById(R.id.channel_filter_clear_linear);
		clearLinear.setOnClickListener(this);
		for(int i = 0; i < TOTAL_SIZE; i++) {
			gridViews[i] = (GridView)anchorView.findViewById(gridIds[i]);
			// Each grid gets its own ChannelFilterItemListener; the selector drawable marks the
			// focused cell.
			gridViews[i].setOnItemClickListener(new ChannelFilterItemListener(this));
			//设置聚焦时的样式
			gridViews[i].setSelector(R.drawable.hollow_selected_1);
		}
	}
	
	/**
	 * No null check, so this is only valid once createAdapters has run.
	 */
	final void highlightItem(int column, int position) {
		gridAdapters[column].setSelectedItemColor(position);
	}
	
	/**
	 * Items are matched to slots by the filed key, and unknown keys are ignored. A slot with no
	 * match keeps its earlier filter, and a repeated key lets the later item win.
	 */
	private void applyCategories(CategoryInfo info) {
		int count = info.categorys.size();
		for(int i = 0; i < count; i++) {
			CategoryFilter item = info.categorys.get(i);
			if(KEY_TYPE.equals(item.filed)) {
				this.categories[GV_TYPE_FLAG] = item;
			} else if(KEY_YEAR.equals(item.filed)) {
				this.categories[GV_YEARS_FLAG] = item;
			}else if(KEY_REGION.equals(item.filed)) {
				this.categories[GV_REGION_FLAG] = item;
			} else if(KEY_FIRST_LETTER.equals(item.filed)) {
				this.categories[GV_LETTERS_FLAG] = item;
			} else if(KEY_AGE_SEG.equals(item.filed)) {
				this.categories[GV_AGE_FLAG] = item;
			}
		}
	}

	/**
	 * Fills every grid and rebuilds the selected values from the selected indexes. A missing
	 * category is skipped; each index must be in range, or this throws.
	 */
	private void applyFilters(boolean focusFirstItem) {
		int len = this.categories.length;
		for (int i = 0; i < len; i++) {
			CategoryFilter item = this.categories[i];
			if(null == item) continue;
			this.gridAdapters[i].setItem(item.valuesArray);
			this.gridAdapters[i].notifyDataSetChanged();
			
			int selectedIndex = selectedIndexes[i];
			// For example, selectedIndexes[2] == 3 picks the fourth year value.
			this.selectedValues[i] = item.valuesArray[selectedIndex];
		}
		// Highlighting runs 200 ms later on the calling thread's looper, after the adapters have
		// been refilled.
		new Handler().postDelayed(new ChannelFilterRestoreTask(this), 200);
		if(focusFirstItem) gridViews[GV_TYPE_FLAG].requestFocus();
		this.listener.back(selectedValues, selectedIndexes);
	}

	private void createAdapters() {
		for (int i = 0; i < TOTAL_SIZE; i++) {
			gridAdapters[i] = new ChannelFilterAdapter(activity);
			gridViews[i].setAdapter(gridAdapters[i]);
		}
	}
	
	/**
	 * Uses the first cached column named "childTech"; if there is none, the grids stay unfilled
	 * and the listener is not called.
	 */
	final void applyChildTechColumn() {
		int size = ToolUtils.channelColumns.size();
		for (int i = 0; i < size; i++) {
			CategoryInfo temp = ToolUtils.channelColumns.get(i);
			if ("childTech".equals(temp.name)) {
				applyCategories(temp);
				applyFilters(true);
				break;
			}
		}
	}
	
	private void loadChannelColumns() {
		if(ToolUtils.channelColumns.size() > 0) {
			applyChildTechColumn();
		} else {
			new ChannelCategoryTask(activity, new ChannelColumnLoadedCallback(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}
	}

	@Override
	public void onClick(View view) {
		if (view == clearLinear) {
			// Clearing resets every index to 0, and applyFilters then rebuilds each value as its
			// column's first entry and notifies the listener; the popup stays open.
			int size = selectedIndexes.length;
			for(int i = 0; i < size; i++) {
				selectedIndexes[i] = 0;
			}
			applyFilters(false);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		for (int i = 0; i < TOTAL_SIZE; i++) {
			if (parent == gridViews[i]) {
				selectedValues[i] = categories[i].valuesArray[position];
				selectedIndexes[i] = position;
				gridAdapters[i].setSelectedItemColor(position);
				this.listener.back(selectedValues, selectedIndexes);
			}
		}
	}
	
	public void setOnUpdateChannelVideoListener(FilterChangeListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Adapters must exist before loadChannelColumns fills them, and the window is anchored to the
	 * bottom of channel_activity_rel.
	 */
	public void show() {
		this.createAdapters();

		setFocusable(true);
		setBackgroundDrawable(new PaintDrawable(activity.getResources().getColor(R.color.bg_fliter_back_alpha)));
		// 设置好参数之后再show
		setAnimationStyle(R.style.PopupwindowAnimBottom);
		showAtLocation((View) activity.findViewById(R.id.channel_activity_rel), Gravity.BOTTOM, 0, 0);
		
		this.loadChannelColumns();
	}

}
