/*
 * Mirrors focus on the collect grid onto the last selected item view held in rootView: gaining
 * focus plays the focus animation on it, losing focus the lose-focus one, and with no selected
 * view nothing happens.
 */
package com.obvivex.tv.fragment;

import android.view.View;

class CollectFocusListener implements View.OnFocusChangeListener {
    final ChannelCollectItemFragment fragment;

    CollectFocusListener(ChannelCollectItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (fragment.rootView != null) {
                fragment.showOnFocusAnimation(fragment.rootView);
            }
        } else {
            if (fragment.rootView != null) {
                fragment.showLooseFocusAinimation(fragment.rootView);
            }
        }
    }
}
