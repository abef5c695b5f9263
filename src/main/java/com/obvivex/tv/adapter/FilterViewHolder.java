/*
 * Caches the single button of one MvFilterAdapter row between getView calls.
 */
package com.obvivex.tv.adapter;

import com.obvivex.tv.widget.OnKeyDownButton;

public class FilterViewHolder {
    public OnKeyDownButton tagButton;
    final MvFilterAdapter adapter;

    public FilterViewHolder(MvFilterAdapter adapter) {
        this.adapter = adapter;
    }
}
