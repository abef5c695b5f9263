/*
 * Shows a bottom-anchored popup of four filter grids (type, region, years, source) for one channel
 * column, and reports each grid's chosen value and position to a FilterChangeListener. show()
 * creates the adapters, displays the window and then loads the column's filters, either from the
 * cached ToolUtils.channelColumns list or, when that list is empty, through a ChannelCategoryTask.
 * fillCategorys sorts a column's filters into the four slots by key. refreshGrids pushes them into
 * the adapters and derives the selected values from the selected indexes. The caller's two
 * selection arrays are kept by reference and written in place by clicks, the clear button and each
 * refresh.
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

public class FilterPopupWindow extends PopupWindow implements View.OnClickListener, ItemClickCallback {

	/**频道类别索引标志 （第一个）*/
	public static final int GV_TYPE_FLAG = 0;

	/**频道地区索引标志*/
	public static final int GV_REGION_FLAG = 1;

	/**频道年代索引标志*/
	public static final int GV_YEARS_FLAG = 2;

	/**频道来源索引标志*/
	public static final int GV_RESOURCE = 3;

	/**
	 * Size of every per-grid array here; a slot index is one of the GV_ flags above.
	 */
	public static final int TOTAL_SIZE = 4;

	private static final String KEY_TYPE = "type", KEY_YEAR = "year", KEY_REGION = "region", KEY_SOURCE = "source";

	private LinearLayout clearLinear;

	CategoryFilter[] filterCategorys = new CategoryFilter[TOTAL_SIZE];

	/**
	 * Layout ids in slot order, so gridIds[i] must be the grid for flag i.
	 */
	private int[] gridIds = new int[] { R.id.channel_filter_type_gv, R.id.channel_filter_region_gv,
			R.id.channel_filter_years_gv, R.id.channel_filter_resource_gv };

	GridView[] gridViews = new GridView[TOTAL_SIZE];

	ChannelFilterAdapter[] gridAdapters = new ChannelFilterAdapter[TOTAL_SIZE];

	FilterChangeListener listener;
	/**
	 * Both arrays come from the caller and must hold at least TOTAL_SIZE entries.
	 */
	String[] selectedValues;
	int[] selectedIndexes;

	private View anchorView;
	private Activity activity;
	String columnName;

	public FilterPopupWindow(Activity context, View conentView, String[] defaultSelectedValues, int[] indexes, int w, int h, String columnName) {
		super(conentView, w, h);
		this.selectedValues = defaultSelectedValues;
		this.selectedIndexes = indexes;
		this.anchorView = conentView;
		this.activity = context;
		this.columnName = columnName;
		initViews();
	}

	public FilterPopupWindow(Context context) {
		super(context);
	}

	private void initViews() {
		clearLinear = (LinearLayout) anchorView.findViewById(R.id.channel_filter_clear_linear);
		clearLinear.setOnClickListener(this);
		for (int i = 0; i < gridViews.length; i++) {
			gridViews[i] = (GridView) anchorView.findViewById(gridIds[i]);
			gridViews[i].setOnItemClickListener(new FilterItemClickListener(this));
			gridViews[i].setOnFocusChangeListener(new FocusSelectorListener(this));
		}
	}

	/**
	 * Ignores out-of-range indexes and grids whose adapter has not been created yet, which is the
	 * case before show().
	 */
	final void setSelectedItemColor2(int viewIndex, int position) {
		if (gridAdapters != null && viewIndex < gridAdapters.length && gridAdapters[viewIndex] != null) {
			gridAdapters[viewIndex].setSelectedItemColor(position);
		}
	}

	void fillCategorys(CategoryInfo categoryInfo) {
		int size = categoryInfo.categorys.size();
		for (int i = 0; i < size; i++) {
			CategoryFilter filter = categoryInfo.categorys.get(i);
			// A null entry ends the scan, so later filters are never placed; a repeated key
			// overwrites the earlier slot.
			if (filter == null) {
				break;
			}
			if (KEY_TYPE.equals(filter.filed)) {
				filterCategorys[GV_TYPE_FLAG] = filter;
			} else if (KEY_YEAR.equals(filter.filed)) {
				filterCategorys[GV_YEARS_FLAG] = filter;
			} else if (KEY_REGION.equals(filter.filed)) {
				filterCategorys[GV_REGION_FLAG] = filter;
			} else if (KEY_SOURCE.equals(filter.filed)) {
				filterCategorys[GV_RESOURCE] = filter;
			}
		}
	}

	/**
	 * Needs createAdapters to have run first. The initial load passes true to move focus to the
	 * type grid; the clear button passes false.
	 */
	void refreshGrids(boolean deliverValue) {
		int size = filterCategorys.length;
		for (int i = 0; i < size; i++) {
			// A column lacking one of the four keys leaves a null slot in fillCategorys; that grid
			// is skipped and stays empty.
			CategoryFilter f = filterCategorys[i];
			if (f == null) {
				continue;
			}
			gridAdapters[i].setItem(f.valuesArray);
			gridAdapters[i].notifyDataSetChanged();
			// The stored index picks the value: index 2 gives the third entry of that grid's
			// values, so it must lie inside valuesArray.
			int position = selectedIndexes[i];
			selectedValues[i] = f.valuesArray[position];
		}

		// Runs PositionRunner on the current thread's looper 200 ms later, after the adapters were
		// notified.
		new Handler().postDelayed(new PositionRunner(this), 200l);
		if (deliverValue) {
			gridViews[0].requestFocus();
		}
		if (listener != null) {
			listener.back(selectedValues, selectedIndexes);
		}
	}

	private void createAdapters() {
		for (int i = 0; i < TOTAL_SIZE; i++) {
			gridAdapters[i] = new ChannelFilterAdapter(activity);
			gridViews[i].setAdapter(gridAdapters[i]);
		}
	}

	/**
	 * If cached columns exist but none matches columnName, no grid is filled and the listener is
	 * not called.
	 */
	private void loadFilterData() {
		int column_size = ToolUtils.channelColumns.size();
		if (column_size > 0) {
			for (int i = 0; i < column_size; i++) {
				CategoryInfo ci = ToolUtils.channelColumns.get(i);
				if (columnName.equals(ci.name)) {
					fillCategorys(ci);
					refreshGrids(true);
					return;
				}
			}
		} else {
			new ChannelCategoryTask(activity, new ChannelColumnCallback(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}
	}

	@Override
	public void onClick(View v) {
		// Resetting every index to 0 makes the refresh set each loaded grid's value back to its
		// first entry.
		if (v == clearLinear && selectedIndexes != null) {
			final int size = selectedIndexes.length;
			for (int i = 0; i < size; i++) {
				selectedIndexes[i] = 0;
			}
			refreshGrids(false);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> gridView, View view, int position, long arg3) {
		for (int i = 0; i < gridViews.length; i++) {
			if (gridView == gridViews[i]) {
				// Only the grid that fired the click matches, and its position indexes that slot's
				// own values.
				selectedValues[i] = filterCategorys[i].valuesArray[position];
				selectedIndexes[i] = position;
				gridAdapters[i].setSelectedItemColor(position);
				if (listener != null) {
					listener.back(selectedValues, selectedIndexes);
				}
			}
		}
	}

	public void setOnUpdateChannelVideoListener(FilterChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Adapters must exist before loadFilterData, because a cached column is refreshed into them
	 * synchronously.
	 */
	public void show() {
		createAdapters();
		this.setFocusable(true);
		setBackgroundDrawable(new PaintDrawable(activity.getResources().getColor(R.color.bg_fliter_back_alpha)));
		setAnimationStyle(R.style.PopupwindowAnimBottom);
		this.showAtLocation((View) activity.findViewById(R.id.channel_activity_rel), Gravity.BOTTOM, 0, 0);
		loadFilterData();
	}
}
