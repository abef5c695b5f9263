/*
 * Shows the grid's fly effect a short time after the grid gains focus, and hides it at once when
 * focus leaves. The delayed runnable checks focus again, so a quick pass through the grid does not
 * leave the effect shown.
 */
package com.obvivex.tv.fragment;

import android.os.Build;
import android.os.Handler;
import android.view.View;

// 选择焦点变化
class HotNewsFocusChangeListener implements View.OnFocusChangeListener {
    final ChannelHotNewsOrSportsFragment owner;

    HotNewsFocusChangeListener(ChannelHotNewsOrSportsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (Build.VERSION.SDK_INT >= 11) {
                int delayTime = 100;

                // When featureName is "足球" the delay is 1000 ms instead of 100 ms.
                if ("足球".equals(owner.featureName)) {
                    delayTime = 1000;
                }

                // A new Handler is bound to the calling thread's looper on each focus gain.
                // Earlier posts are not cancelled, so each one still runs and makes its own focus
                // check.
                Handler handler = new Handler();
                handler.postDelayed(new HotNewsFocusDelayRunnable(HotNewsFocusChangeListener.this), delayTime);
            }
        } else {
            owner.gridView.setEffectFlyVisible(View.GONE);
        }
    }
}
