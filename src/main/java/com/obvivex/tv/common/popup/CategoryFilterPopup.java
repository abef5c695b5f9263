/*
 * A bottom popup of five filter grids, one per slot: a parent column type, then type, region,
 * years and source, with choices stored per filterType. The constructor reads the saved values and
 * indexes through ToolUtils and binds the grids. show() then creates the adapters, displays the
 * window and fills the grids from the cached ToolUtils.channelColumns, or starts a
 * ChannelCategoryTask if that cache is empty. applyCategories puts the server categories into
 * slots, applyFilters pushes them into the adapters, and a delayed CategoryFilterRestoreTask
 * highlights the saved indexes. The clear button reports the selection with filterType to the
 * FilterChangeListener and dismisses.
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

public class CategoryFilterPopup extends PopupWindow implements View.OnClickListener, ItemClickCallback {
	private static final String KEY_TYPE = "type";
	private static final String KEY_YEAR = "year";
	private static final String KEY_REGION = "region";
	private static final String KEY_SOURCE = "source";

	/**
	 * Slot indexes shared by categories, gridIds, gridViews, gridAdapters, selectedValues and
	 * selectedIndexes, so the order of all six arrays must agree.
	 */
	public static final int GV_PARENT_TYPE_FLAG = 0;
	public static final int GV_TYPE_FLAG = 1;
	public static final int GV_REGION_FLAG = 2;
	public static final int GV_YEARS_FLAG = 3;
	public static final int GV_RESOURCE = 4;

	public static final int TOTAL_SIZE = 5;
	/**
	 * The position chosen in the parent grid indexes this array, so its order must match the
	 * channel_custom_title string array shown there; for example, position 1 gives "tv".
	 */
	public static final String[] columnTypes = new String[] {
		"film", "tv", "arts", "anime", "documentary"
	};
	
	/** 全部频道的分类**/
	CategoryFilter[] categories = new CategoryFilter[TOTAL_SIZE];
	/**
	 * Name of the CategoryInfo whose categories fill the grids; loadChannelColumns compares it
	 * with CategoryInfo.name.
	 */
	String columnType;
	/** 具体过滤的分类**/
	private int[] gridIds = { 
			R.id.channel_filter_parent_type_gv, R.id.channel_filter_type_gv, R.id.channel_filter_region_gv, 
			R.id.channel_filter_years_gv, R.id.channel_filter_resource_gv
	};
	GridView[] gridViews = new GridView[TOTAL_SIZE];
	ChannelFilterAdapter[] gridAdapters = new ChannelFilterAdapter[TOTAL_SIZE];

	private View anchorView;
	private Activity activity;
	private int filterType;
	/** 清除筛选按钮 **/
	private LinearLayout clearLinear;

	/** 点击时查看是否要更新视频**/
	private FilterChangeListener listener;
	/** 记录选中的值**/
	String[] selectedValues = new String[TOTAL_SIZE];
	/** 记录选中的标签**/
	int[] selectedIndexes = new int[TOTAL_SIZE];
	
	public CategoryFilterPopup(Context context) {
		super(context);
	}
	
	public CategoryFilterPopup(Activity activity, View contentView, int width, int height, int filterType) {
		super(contentView, width, height);
		this.anchorView = contentView;
		this.activity = activity;
		this.filterType = filterType;
		this.loadSaved();
		this.bindViews();
	}
	
	private void loadSaved() {
		// The current arrays are passed as defaults; the saved parent index must lie in 0..4, or
		// columnType lookup below throws.
		selectedValues = ToolUtils.getCustomFilterSharedPreferences(activity, filterType, selectedValues);
		selectedIndexes = ToolUtils.getCustomFilterItemSharedPreferences(activity, filterType, selectedIndexes);
		
		// If the stored parent index is 0, the int array's initial value, the column is "film".
		columnType = columnTypes[selectedIndexes[GV_PARENT_TYPE_FLAG]];
	}
	
	/**
	 * Tolerates a column past the adapter array or without an adapter, so the restore task does
	 * nothing there instead of throwing.
	 */
	final void highlightItem(int column, int position) {
		if(null != gridAdapters) {
			if((column <gridAdapters.length) && (null != gridAdapters[column])) {
				gridAdapters[column].setSelectedItemColor(position);
			}
		}
	}
	
	/**
	 * Slot 0 is always a synthetic filter built from channel_custom_title. Other slots are matched
	 * by the filed key, and unknown keys are ignored. A slot with no matching key keeps its
	 * earlier filter, which is null at first, and a repeated key lets the later item win.
	 */
	void applyCategories(CategoryInfo info) {
		int count = info.categorys.size();
		
		CategoryFilter youke = new CategoryFilter();
		youke.valuesArray = activity.getResources().getStringArray(R.array.channel_custom_title);
		this.categories[GV_PARENT_TYPE_FLAG] = youke;
		
		for(int i = 0; i < count; i++) {
			CategoryFilter item = info.categorys.get(i);
			if(KEY_TYPE.equals(item.filed)) {
				this.categories[GV_TYPE_FLAG] = item;
			} else if(KEY_YEAR.equals(item.filed)) {
				this.categories[GV_YEARS_FLAG] = item;
			}else if(KEY_REGION.equals(item.filed)) {
				this.categories[GV_REGION_FLAG] = item;
			} else if(KEY_SOURCE.equals(item.filed)) {
				this.categories[GV_RESOURCE] = item;
			}
		}
	}

	/**
	 * Slot 0 is refilled from the string array. Each non-null other slot gets its values, and its
	 * selected value is rebuilt from its saved index, which must be in range. When my is true,
	 * indexes 1..4 are first reset to 0, so each of those values becomes its first entry.
	 */
	void applyFilters(boolean my) {
		int len = this.categories.length;
		for (int i = 0; i < len; i++) {
			CategoryFilter item = this.categories[i];
			
			if(i == GV_PARENT_TYPE_FLAG) {
				String[] youkes = this.activity.getResources().getStringArray(R.array.channel_custom_title);
				this.gridAdapters[GV_PARENT_TYPE_FLAG].setItem(youkes);
			} else if(null != item) {
				if(my) {
					for(int k = 1; k < len; k++) {
						this.selectedIndexes[k] = 0;
					}
				}
				this.gridAdapters[i].setItem(item.valuesArray);
				int selectedIndex = this.selectedIndexes[i];
				this.selectedValues[i] = item.valuesArray[selectedIndex];
			}
			// Runs for every slot, including slots whose category is null, so those grids redraw
			// with whatever items they already hold.
			this.gridAdapters[i].notifyDataSetChanged();
		}
		// Posted to the calling thread's looper 200 ms later, so highlighting and columnType
		// syncing run after the adapters have been refilled.
		new Handler().postDelayed(new CategoryFilterRestoreTask(this, my), 200);
	}
	
	private void bindViews() {
		clearLinear = (LinearLayout)anchorView.findViewById(R.id.channel_filter_clear_linear);
		clearLinear.setOnClickListener(this);
		
		// Grids are looked up in gridIds order, so gridViews[i] belongs to slot i.
		for(int i = 0; i < TOTAL_SIZE; i++) {
			gridViews[i] = (GridView)anchorView.findViewById(gridIds[i]);
			gridViews[i].setOnItemClickListener(new FilterItemClickListener2(this));
			gridViews[i].setOnFocusChangeListener(new FilterFocusListener(this));
		}
	}
	
	/**
	 * New adapters replace any from an earlier show; this must run before loadChannelColumns,
	 * because applyFilters writes into gridAdapters.
	 */
	private void createAdapters() {
		for (int i = 0; i < TOTAL_SIZE; i++) {
			gridAdapters[i] = new ChannelFilterAdapter(activity);
			gridViews[i].setAdapter(gridAdapters[i]);
		}
	}
	
	/**
	 * Uses the first cached column whose name equals columnType; if none matches, the grids stay
	 * empty and nothing is highlighted.
	 */
	private void loadChannelColumns() {
		int size = ToolUtils.channelColumns.size();
		if(size > 0) {
			for(int i = 0; i < size; i++) {
				CategoryInfo temp = ToolUtils.channelColumns.get(i);
				if(this.columnType.equals(temp.name)) {
					this.applyCategories(temp);
					this.applyFilters(false);
					break;
				}
			}
		} else {
			new ChannelCategoryTask(activity, new ColumnBackListener(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}
	}
	
	@Override
	public void onClick(View view) {
		// Only a null or empty parent value is filled in, with the first channel_custom_title
		// entry; the other values are reported as they stand. The listener must have been set
		// beforehand, since it is dereferenced here.
		if (view == clearLinear) {
			int size = selectedValues.length;
			for(int i = 0; i < size; i++) {
				String temp = selectedValues[i];
				if(i == GV_PARENT_TYPE_FLAG && (null == temp || "".equals(temp))) {
					String[] youkes = this.activity.getResources().getStringArray(R.array.channel_custom_title);
					selectedValues[i] = youkes[0];
				} else if(null != temp && (!"".equals(temp.trim()))) {
				}
			}
			this.listener.back(selectedValues, selectedIndexes, filterType);
			this.dismiss();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The clicked grid is found by identity among gridViews, and its slot index picks the
		// category and the selection entries.
		for (int i = 0; i < TOTAL_SIZE; i++) {
			if (parent == gridViews[i]) {
				if(!this.categories[i].valuesArray[position].equals(this.selectedValues[i])) {
					if(i == GV_PARENT_TYPE_FLAG) {
						this.selectedValues[i] = this.categories[i].valuesArray[position];
						int size = this.gridAdapters.length;
						for(int k = 1; k < size; k++) {
							this.gridAdapters[i].setSelectedItemColor(0);
						}
					}
				}
				// Runs whether or not the clicked value differs from the stored one, so the value,
				// index and highlight always follow the click.
				selectedValues[i] = categories[i].valuesArray[position];
				selectedIndexes[i] = position;
				gridAdapters[i].setSelectedItemColor(position);
			}
		}
	}
	
	public void setOnUpdateChannelVideoListener(FilterChangeListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Adapters are created first, the window is shown at the bottom of home_category_fragment_rel,
	 * and only then are the grids filled.
	 */
	public void show() {
		this.createAdapters();
		
		setFocusable(true);
		setBackgroundDrawable(new PaintDrawable(activity.getResources().getColor(R.color.bg_fliter_back_alpha)));
		// 设置好参数之后再show
		setAnimationStyle(R.style.PopupwindowAnimBottom);
		showAtLocation((View) activity.findViewById(R.id.home_category_fragment_rel), Gravity.BOTTOM, 0, 0);
		
		this.loadChannelColumns();
	}
}
