package com.obvivex.tv.widget;

import android.view.View;

/**
 * Callbacks LeftMenuLinearLayout uses to show or hide its panels and to report filter and list
 * choices.
 */
public interface MenuLayoutListener {

    /**
     * 菜单列表布局回调
     */
    public void onMenuList(View mMenuListLayout, boolean show, boolean animate);

    /**
     * 搜索布局回调
     */
    public void onSearchLayout(View mSearchLayout, boolean show, boolean animate);

    /**
     * 点击筛选时候用到
     *
     * @param selected      true为选中，false为反之
     */
    public void onFilterOnClick(View mSearchLayout, boolean selected);

    /**
     * 筛选布局回调
     */
    public void onFilterLayout(View mSearchLayout, boolean show, boolean
            animate);

    /**
     * 菜单列表项选中
     *
     * @param value 选中项的值
     */
    public void onItemListSelected(String value);
}
