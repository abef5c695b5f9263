/*
 * Forwards a click on a filter button, together with its row position, to the listener registered
 * on MvFilterAdapter; that listener must be set before any click.
 */
package com.obvivex.tv.adapter;

import android.view.View;

class FilterItemClickListener implements View.OnClickListener {

    private final int position;
    final MvFilterAdapter adapter;

    FilterItemClickListener(MvFilterAdapter adapter , int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onMVRadioItemClick(v, position);
    }

}
