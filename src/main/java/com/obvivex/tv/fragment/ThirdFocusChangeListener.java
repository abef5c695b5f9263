/*
 * When the third-screen view gains focus, clears the focusShown flag and, on SDK 11 and above,
 * shows the focus image. Losing focus changes nothing.
 */
package com.obvivex.tv.fragment;

import android.os.Build;
import android.view.View;

// 选择焦点变化
class ThirdFocusChangeListener implements View.OnFocusChangeListener {
    final ChannelThirdFragment owner;

    ThirdFocusChangeListener(ChannelThirdFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The flag ends up false whatever its earlier value.
            if (owner.focusShown) {
                owner.focusShown = false;
            }

            if (Build.VERSION.SDK_INT >= 11) {
                owner.focusImage.setVisibility(View.VISIBLE);
            }
        }
    }
}
