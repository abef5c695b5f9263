/*
 * Moves the focus animation between topic grid items as the selection changes, remembering the
 * selected view in the fragment's contentView for the focus listener.
 */
package com.obvivex.tv.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.common.utils.Logger2;

class TopicDetailsItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final TopicDetailsFragment fragment;

    TopicDetailsItemSelectedListener(TopicDetailsFragment topicdetailsfragment) {
        super();
        fragment = topicdetailsfragment;
    }

    @SuppressLint("NewApi")
    public void onItemSelected(AdapterView<?> adapterview, View view, int i, long l) {
        Logger2.debug(TopicDetailsFragment.TAG6, (new StringBuilder("GridView -- onItemSelected : ")).append(i).toString());
        // The previously selected view gets the loose-focus animation before the new one is
        // handled.
        if (fragment.contentView != null) {
            fragment.showLooseFocusAinimation(fragment.contentView);
        }
        // The new view is animated only while the grid itself has focus. It is still stored as
        // contentView, so the focus listener can animate it when the grid gains focus.
        if (view != null && fragment.gridView.isFocused()) {
            fragment.showOnFocusAnimation(false, view);
        }
        fragment.contentView = view;
    }

    public void onNothingSelected(AdapterView<?> adapterview) {
    }
}
