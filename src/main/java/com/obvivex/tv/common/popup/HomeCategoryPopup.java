/*
 * Bottom popup showing a grid of eight home categories, each an icon from iconRes paired by index
 * with a title from titles. The full constructor wires the grid with an adapter, a
 * CategoryItemClickListener and a CategoryKeyListener, then builds the category list. show()
 * displays the window and only then hands the list to the adapter. A click forwards the position
 * to the listener field and closes the popup, and the menu key closes it too.
 */
package com.obvivex.tv.common.popup;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.OnRecCategoryItemListener;
import com.obvivex.tv.adapter.HomeCategoryAdapter;
import com.obvivex.tv.entities.HomeRecCategoryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Home Rec category panel.
 */
public class HomeCategoryPopup extends PopupWindow {

    private GridView gridView;

    private HomeCategoryAdapter adapter;

    private Fragment fragment;

    private View anchorView;

    /**
     * Built once in the constructor and handed to the adapter on every show.
     */
    private List<HomeRecCategoryInfo> categoryInfos = new ArrayList<HomeRecCategoryInfo>();

    private int[] iconRes = {
            R.drawable.category_window_image_film,
            R.drawable.category_window_image_tv,
            R.drawable.category_window_image_arts,
            R.drawable.category_window_image_anim,
            R.drawable.category_window_image_docum,
            R.drawable.category_window_image_topic,
            R.drawable.category_window_image_child,
            R.drawable.category_window_image_old
    };

    private String[] titles = {
            "电影","电视剧","综艺","动漫","纪录片","专题","儿童","老年"
    };

    /**
     * Package-private so CategoryItemClickListener can read it; a null value makes clicks do
     * nothing.
     */
    OnRecCategoryItemListener listener = null;

    /**
     * Skips initGrid and buildCategories and leaves anchorView unset, so show needs the full
     * constructor.
     */
    public HomeCategoryPopup(Context context) {
        super(context);
    }

    public HomeCategoryPopup(Fragment fragment,View mMenuView, int width, int height,
                             View anchorView, OnRecCategoryItemListener listener) {
        // The final true makes the window focusable from creation.
        super(mMenuView, width, height, true);

        this.fragment  = fragment;
        this.anchorView  = anchorView;
        this.listener = listener;

        initGrid(mMenuView);
        buildCategories();
    }

    private void buildCategories() {
        // Iterates over iconRes, so titles needs at least as many entries; index 2, for example,
        // pairs the third icon with the third title.
        for (int index = 0; index < iconRes.length; index++) {
            HomeRecCategoryInfo categoryInfo = new HomeRecCategoryInfo();

            categoryInfo.setCateImgRes(iconRes[index]);
            categoryInfo.setTitle(titles[index]);

            categoryInfos.add(categoryInfo);
        }
    }

    private void initGrid(View mMenuView) {
        gridView = (GridView) mMenuView.findViewById(R.id.home_rec_window_gv);

        // fragment.getActivity() must be non-null here, so the fragment has to be attached when
        // the popup is built.
        adapter = new HomeCategoryAdapter(fragment.getActivity());
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new CategoryItemClickListener(this));
        gridView.setOnKeyListener(new CategoryKeyListener(this));
    }

    private void bindAdapter() {
        adapter.setItem(categoryInfos);
    }

    /**
     * Package-private wrapper used by the click and key listeners.
     */
    final void close() {
        dismiss();
    }

    @SuppressWarnings("deprecation")
    public void show() {
        setFocusable(true);
        setBackgroundDrawable(new PaintDrawable(anchorView.getResources().getColor(R.color.bg_back_alpha_dd)));
        setAnimationStyle(R.style.PopupwindowAnimBottom);
        // Anchored to the bottom of anchorView's window; items are bound after showing, and each
        // show sets the same list again.
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        bindAdapter();
    }
}
