/*
 * Bottom popup with three filter grids (type, region, first letter) that writes each choice into
 * caller-supplied value and index arrays and reports them through FilterChangeListener. show()
 * creates the adapters, displays the window and calls loadColumns, which uses the cached
 * ToolUtils.channelColumns or loads them with ChannelCategoryTask and resumes through
 * StarColumnCallback. applyStarColumn picks the column named "star", bindColumn sorts its filters
 * into slots by key, and updateFilters fills the grids, derives the selected values from the
 * indexes and schedules SelectedColorRunner to highlight them. Grid clicks go through
 * FilterGridItemClickListener, and the clear area resets every index to 0.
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

/**
 * Channel Video Filter panel.
 */
public class ChannelFilterPopup2 extends PopupWindow implements View.OnClickListener, ItemClickCallback {

    private LinearLayout clearLayout;
    private View parentView;
    private Activity activity;

    /**
     * Receives both selection arrays after each load, clear or click; it is called without a null
     * check, so setOnUpdateChannelVideoListener must run before show.
     */
    FilterChangeListener listener;

    public static final int GV_TYPE_FLAG    = 0x00;
    public static final int GV_REGION_FLAG  = 0x01;
    public static final int GV_LETTERS_FLAG = 0x02;
    public static final int TOTAL_SIZE      = 0x03;

    private static final String  KEY_TYPE         = "type";
    private static final String  KEY_REGION       = "region";
    private static final String  KEY_FIRST_LETTER = "firstLetter";

    /**
     * One filter per slot, filled by bindColumn; a slot stays null when the column has no filter
     * with that key.
     */
    CategoryFilter[] filters = new CategoryFilter[TOTAL_SIZE];

    /**提供给网格的ID*/
    private int[] gridIds = {
            R.id.channel_filter_type_gv, R.id.channel_filter_region_gv, R.id.channel_filter_letters_gv
    };

    GridView[]            grids    = new GridView[TOTAL_SIZE];
    ChannelFilterAdapter[] adapters = new ChannelFilterAdapter[TOTAL_SIZE];

    /**
     * Owned by the caller and changed in place; both need at least TOTAL_SIZE entries, and each
     * index must lie within its filter's valuesArray.
     */
    String[] selectedValues;
    int[]    selectedIndexes;

    public ChannelFilterPopup2(Activity activity, View view,
                               String[] selectedValues, int[] selectedIndexes, int width, int height) {
        super(view, width, height);

        this.selectedValues  = selectedValues;
        this.selectedIndexes = selectedIndexes;

        parentView     = view;
        this.activity  = activity;

        initViews();
    }

    public ChannelFilterPopup2(Context context) {
        super(context);
    }

    private void initViews() {
        clearLayout = (LinearLayout) parentView.findViewById(R.id.channel_filter_clear_linear);
        clearLayout.setOnClickListener(this);

        // Grid i is looked up from gridIds[i], so gridIds must stay in type, region, letters order
        // to match the slot constants.
        for (int index = 0; index < TOTAL_SIZE; index++) {
            grids[index] = (GridView) parentView.findViewById(gridIds[index]);
            grids[index].setSelector(R.drawable.star_window_selector);
            grids[index].setOnItemClickListener(new FilterGridItemClickListener(this));
        }
    }

    final void setSelectedColor(int index ,int position) {
        adapters[index].setSelectedItemColor(position);
    }

    /**
     * Each filter's filed is matched against the three keys; an unknown key is skipped, a repeated
     * key keeps the later filter, and unmatched slots keep their earlier value.
     */
    private void bindColumn(CategoryInfo category) {
        int length = category.categorys.size();

        for (int index = 0; index < length; index++) {
            CategoryFilter filter = category.categorys.get(index);

            if (KEY_TYPE.equals(filter.filed)) {
                filters[GV_TYPE_FLAG] = filter;
            } else if (KEY_FIRST_LETTER.equals(filter.filed)) {
                filters[GV_LETTERS_FLAG] = filter;
            } else if (KEY_REGION.equals(filter.filed)) {
                filters[GV_REGION_FLAG] = filter;
            }
        }
    }

    /**
     * Example: selectedIndexes {2, 0, 1} gives selectedValues[0] = type valuesArray[2], [1] =
     * region valuesArray[0] and [2] = letters valuesArray[1]; null slots keep their old value.
     */
    private void updateFilters(final boolean set) {
        for (int index = 0, len = filters.length; index < len; index++) {
            CategoryFilter filter = filters[index];
            if (filter == null) {
                continue;
            }

            adapters[index].setItem(filter.valuesArray);
            adapters[index].notifyDataSetChanged();

            int selectedIndex         = selectedIndexes[index];
            selectedValues[index]     = filter.valuesArray[selectedIndex];
        }

        // SelectedColorRunner runs 200 ms later on a Handler bound to the calling thread's looper
        // and re-applies each slot's selected color.
        new Handler().postDelayed(new SelectedColorRunner(this), 200);

        // Focus moves to the type grid only after a column load, not after a clear.
        if (set) {
            grids[GV_TYPE_FLAG].requestFocus();
        }

        listener.back(selectedValues, selectedIndexes);
    }

    /**建立适配器*/
    private void createAdapters() {
        // Must run before any filter update, because updateFilters, setSelectedColor and the
        // runner all index into adapters; show calls it first, so each show gets fresh adapters.
        for (int index = 0; index < TOTAL_SIZE; index++) {
            adapters[index] = new ChannelFilterAdapter(activity);
            grids[index].setAdapter(adapters[index]);
        }
    }

    /**
     * Only the first column named "star" is applied; if none exists, nothing is bound and the
     * listener is not called.
     */
    final void applyStarColumn() {
        int length = ToolUtils.channelColumns.size();

        for (int index = 0; index < length; index++) {
            if ("star".equals(ToolUtils.channelColumns.get(index).name)) {
                bindColumn(ToolUtils.channelColumns.get(index));
                updateFilters(true);

                break;
            }
        }
    }

    private void loadColumns() {
        int length = ToolUtils.channelColumns.size();

        // With no cached columns, the task loads them and StarColumnCallback calls applyStarColumn
        // when the load reports success.
        if (length > 0)  {
            applyStarColumn();
        } else {
            // Load the channel categories asynchronously.
            new ChannelCategoryTask(activity, new StarColumnCallback(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
        }
    }

    @Override
    public void onClick(View view) {
        // Resetting every index to 0 makes updateFilters(false) select the first value of each
        // loaded filter and report it without moving focus.
        if (view == clearLayout) {
            for (int index = 0, len = selectedIndexes.length; index < len; index++) {
                selectedIndexes[index] = 0;
            }

            updateFilters(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent ,View view, int position, long id) {
        for (int index = 0; index < TOTAL_SIZE; index++) {
            if (parent == grids[index]) {
                selectedValues[index]  = filters[index].valuesArray[position];
                selectedIndexes[index] = position;

                adapters[index].setSelectedItemColor(position);

                listener.back(selectedValues, selectedIndexes);
            }
        }
    }

    public void setOnUpdateChannelVideoListener(FilterChangeListener listener) {
        this.listener = listener;
    }

    /**显示PopupWindow*/
    public void show() {
        createAdapters();
        setFocusable(true);

        setBackgroundDrawable(new PaintDrawable(activity.getResources().getColor(R.color.bg_fliter_back_alpha)));
        setAnimationStyle(R.style.PopupwindowAnimBottom);
        // Columns load only after the window is shown, so the grids start empty until the star
        // column is bound.
        showAtLocation((View) activity.findViewById(R.id.channel_activity_rel), Gravity.BOTTOM, 0, 0);

        loadColumns();
    }
}
