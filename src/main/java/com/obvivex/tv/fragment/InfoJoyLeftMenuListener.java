/*
 * Reacts to the info/joy left menu. Picking a list item stores it as subType and reloads from the
 * first page, and the menu gaining focus makes the grid focusable again. The filter and search
 * callbacks are empty.
 */
package com.obvivex.tv.fragment;

import android.view.View;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.widget.MenuLayoutListener;

public class InfoJoyLeftMenuListener implements MenuLayoutListener {
    final ChannelInfoAndJoyFragment owner;

    public InfoJoyLeftMenuListener(ChannelInfoAndJoyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemListSelected(String value) {
        Logger2.d(ChannelInfoAndJoyFragment.TAG, "leftMenuLayoutLintener - onItemListSelected : " + value);
        // subType is stored before loading because InfoJoyHandler reads it back when it retries,
        // so a retry reloads the same item.
        owner.subType = value;
        // Only "焦点新闻" passes true as the last loadPage argument.
        if ("焦点新闻".equals(owner.subType)) {
            owner.loadPage(true, owner.typeCode, owner.subType, true);
        } else {
            owner.loadPage(true, owner.typeCode, owner.subType, false);
        }
    }

    @Override
    public void onFilterOnClick(View view, boolean isShowMin) {

    }

    @Override
    public void onMenuList(View view, boolean isHasMenu, boolean hasFocus) {
        if (hasFocus) {
            owner.setGridFocusable(true);
        }
    }

    @Override
    public void onSearchLayout(View view, boolean isHasSearch, boolean isSearch) {

    }

    @Override
    public void onFilterLayout(View view, boolean isVisiable, boolean requestFocus) {

    }
}
