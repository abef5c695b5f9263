/*
 * Switches the home screen to the main pager when one of its nav buttons gains focus; the button's
 * index in navButtonIds picks the page. A visible recommend pager is torn down first. If the main
 * pager was hidden, it is shown, and the page is selected by CategoryShowRunnable 1 ms later.
 * Pager focusability stays off for 500 ms, until EnableFocusRunnable restores it.
 */
package com.obvivex.tv.activity;

import android.os.Build;
import android.os.Handler;
import android.view.View;

import com.obvivex.common.player.utils.ImageLoaderHelper;

class ButtonFocusChangeListener implements View.OnFocusChangeListener {
    final HomeFragmentActivity activity;

    ButtonFocusChangeListener(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Ignores focus loss and any focus after isDestory is set. The highlight move runs only on
        // API level 11 or higher.
        if (hasFocus && !this.activity.isDestory) {
            if (Build.VERSION.SDK_INT >= 11) {
                this.activity.moveFocusToView(v, false);
            }
            this.activity.recommendFocusImage.setVisibility(View.INVISIBLE);
            for (int index = 0; index < this.activity.navButtonIds.length; index++) {
                if (v.getId() == this.activity.navButtonIds[index]) {
                    // Detaching the adapter, dropping the activity's reference and clearing the
                    // image memory cache lets the recommend pages and their images be released.
                    if (this.activity.recommendViewPager.isShown()) {
                        this.activity.recommendViewPager.setVisibility(View.GONE);
                        this.activity.recommendViewPager.setAdapter(null);
                        this.activity.recommendAdapter = null;
                        ImageLoaderHelper.clearMemoryCache();
                    }
                    if (this.activity.mainViewPager.isShown()) {
                        this.activity.selectNavItem(index);
                        this.activity.mainViewPager.setCurrentItem(index);
                    } else {
                        this.activity.mainViewPager.setVisibility(View.VISIBLE);
                        // The error layout stays visible until CategoryShowRunnable builds the
                        // adapter and hides it.
                        if (!this.activity.isHomeAdapterSet) {
                            this.activity.setErrorLayoutVisibility(View.VISIBLE);
                        }
                        new Handler().postDelayed(new CategoryShowRunnable(this, index), 1);
                        this.activity.mainViewPager.setFocusable(false);
                        this.activity.mainViewPager.setFocusableInTouchMode(false);
                        new Handler().postDelayed(new EnableFocusRunnable(this), 500);
                    }
                }
            }
        }
    }
}
