/*
 * Moves the focus highlight as the selection changes: the previous item in rootView gets the
 * lose-focus animation, and the new one gets the focus animation only while the grid has focus,
 * then becomes rootView.
 */
package com.obvivex.tv.fragment;

import android.view.View;
import android.widget.AdapterView;

class CollectItemSelectListener implements AdapterView.OnItemSelectedListener {
    final ChannelCollectItemFragment fragment;

    CollectItemSelectListener(ChannelCollectItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long arg3) {
        if (fragment.rootView != null) {
            fragment.showLooseFocusAinimation(fragment.rootView);
        }
        if (view != null) {
            if (fragment.gridView.isFocused()) {
                fragment.showOnFocusAnimation(view);
            }
        }
        // Stored even when view is null, so a later focus change then skips both animations.
        fragment.rootView = view;

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
