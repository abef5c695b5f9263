/*
 * Callback for a filter button click, given the clicked view and its row position.
 */
package com.obvivex.tv.adapter;

import android.view.View;

public interface MvRadioItemClickListener {
    public void onMVRadioItemClick(View view , int position);
}
