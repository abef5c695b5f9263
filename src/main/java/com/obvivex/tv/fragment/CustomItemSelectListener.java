/*
 * Forwards each newly selected grid position to the fragment's updatePageIndicator, keeping the
 * indicator tied to whichever item is selected.
 */
package com.obvivex.tv.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.widget.VerticalSmoothGridSelectCallback;

class CustomItemSelectListener implements VerticalSmoothGridSelectCallback {
    final ChannelCustomFragment fragment;

    CustomItemSelectListener(ChannelCustomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.updatePageIndicator(position);
    }
}
