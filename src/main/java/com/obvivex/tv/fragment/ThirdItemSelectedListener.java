/*
 * Passes each grid selection to updatePageCounter, so the third-screen page counter follows the
 * selected position.
 */
package com.obvivex.tv.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.widget.VerticalSmoothGridSelectCallback;

class ThirdItemSelectedListener implements VerticalSmoothGridSelectCallback {
    final ChannelThirdFragment owner;

    ThirdItemSelectedListener(ChannelThirdFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        owner.updatePageCounter(position);
    }
}
