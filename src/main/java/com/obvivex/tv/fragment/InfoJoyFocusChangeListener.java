/*
 * Ties the info/joy grid's fly effect to its focus. The effect is shown on focus gain only on SDK
 * 11 and above, and hidden on focus loss at every SDK level.
 */
package com.obvivex.tv.fragment;

import android.os.Build;
import android.view.View;

class InfoJoyFocusChangeListener implements View.OnFocusChangeListener {
    final ChannelInfoAndJoyFragment owner;

    InfoJoyFocusChangeListener(ChannelInfoAndJoyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (Build.VERSION.SDK_INT >= 11) {
                owner.gridView.setEffectFlyVisible(View.VISIBLE);
            }
        } else {
            owner.gridView.setEffectFlyVisible(View.GONE);
        }
    }
}
