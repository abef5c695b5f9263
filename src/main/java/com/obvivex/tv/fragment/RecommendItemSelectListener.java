/*
 * Records each newly selected grid position in the fragment's focusedPosition, so the fragment
 * knows which recommended item was selected last.
 */
package com.obvivex.tv.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.widget.VerticalSmoothGridSelectCallback;

class RecommendItemSelectListener implements VerticalSmoothGridSelectCallback {
    final VideoDetailsRecommendFragment fragment;

    RecommendItemSelectListener(VideoDetailsRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        fragment.focusedPosition = position;
    }
}
