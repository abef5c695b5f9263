/*
 * Key handler for the home online item. Up makes the search button focusable and focuses it. Down
 * asks the current main pager page, which must be a HomeOnlineFragment, to make its small window
 * focusable. The nav focus image is hidden after every key.
 */
package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.callback.KeyDownHandlerListener;
import com.obvivex.tv.fragment.HomeOnlineFragment;

class HomeOnlineKeyDownListener implements KeyDownHandlerListener {
    final HomeFragmentActivity activity;

    HomeOnlineKeyDownListener(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onkeyDown(View v, int keyCode, KeyEvent event) {
        // 19 = DPAD up, 20 = DPAD down
        if (19 == keyCode) {
            this.activity.searchButton.setFocusable(true);
            this.activity.searchButton.setFocusableInTouchMode(true);
            this.activity.searchButton.requestFocus();
        } else if (20 == keyCode) {
            int curIndex = this.activity.mainViewPager.getCurrentItem();
            ((HomeOnlineFragment) this.activity.homeAdapter.instantiateItem(this.activity.mainViewPager, curIndex)).setSmallWindowFocusAble();
        }
        this.activity.mNavFocImageView.setVisibility(View.GONE);
    }
}
