/*
 * Animates the last selected topic item as the grid gains or loses focus, using the fragment's
 * contentView as that item.
 */
package com.obvivex.tv.fragment;

import android.view.View;

import com.obvivex.tv.common.utils.Logger2;

class TopicDetailsFocusListener implements View.OnFocusChangeListener {

    final TopicDetailsFragment fragment;

    TopicDetailsFocusListener(TopicDetailsFragment topicdetailsfragment) {
        super();
        fragment = topicdetailsfragment;
    }

    public void onFocusChange(View view, boolean flag) {
        Logger2.debug(TopicDetailsFragment.TAG6, (new StringBuilder("GridView -- hasFocus : ")).append(flag).toString());
        // Gaining focus runs the focus animation with true, and losing focus runs the loose-focus
        // animation. Both are skipped until some item has been selected and stored in contentView.
        if (flag) {
            if (fragment.contentView != null) {
                fragment.showOnFocusAnimation(true, fragment.contentView);
            }
        } else if (fragment.contentView != null) {
            fragment.showLooseFocusAinimation(fragment.contentView);
        }
    }
}
