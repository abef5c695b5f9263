/*
 * Keeps the page text at "position/total" as the grid selection moves, using the fragment's
 * totalRecords string.
 */
package com.obvivex.tv.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.widget.VerticalSmoothGridSelectCallback;

/** 选择区域 - 点击键盘移动显示页号 */
class HotNewsItemSelectedListener implements VerticalSmoothGridSelectCallback {
    final ChannelHotNewsOrSportsFragment owner;

    HotNewsItemSelectedListener(ChannelHotNewsOrSportsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A null or empty totalRecords counts as 0 and leaves the text unchanged. A non-numeric
        // value throws NumberFormatException.
        int total = Integer.parseInt(TextUtils.isEmpty(owner.totalRecords) ? "0" : owner.totalRecords);
        if (total > 0) {
            // Position is zero-based, so selecting the third of 40 records shows "3/40".
            String page_text = (position + 1) + "/" + total;
            owner.pageText.setText(page_text);
        }
    }
}
