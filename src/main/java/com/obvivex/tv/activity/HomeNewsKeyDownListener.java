/*
 * Key handler for the home news item. Up makes the search button focusable and focuses it. Down
 * hands focus into whichever pager is showing. After every key, including ones it does not handle,
 * the nav focus image is hidden.
 */
package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.callback.KeyDownHandlerListener;
import com.obvivex.tv.fragment.HomeRecMovieFragment;
import com.obvivex.tv.fragment.HomeRecMultipleFragment;

class HomeNewsKeyDownListener implements KeyDownHandlerListener {
    final HomeFragmentActivity activity;

    HomeNewsKeyDownListener(HomeFragmentActivity activity) {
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
            HomeRecMovieFragment recFragment;
            // When the main pager is showing, its current page must be a HomeRecMultipleFragment.
            // Otherwise the recommend pager is used, so recommendAdapter must be set and its
            // current page must be a HomeRecMovieFragment.
            if (this.activity.mainViewPager.isShown()) {
                int onlineCurIndex = this.activity.mainViewPager.getCurrentItem();
                ((HomeRecMultipleFragment) this.activity.homeAdapter.instantiateItem(this.activity.mainViewPager, onlineCurIndex)).setNewsFocusAble();
            } else {
                int recCurIndex = this.activity.recommendViewPager.getCurrentItem();
                recFragment = (HomeRecMovieFragment) this.activity.recommendAdapter.instantiateItem(this.activity.recommendViewPager, recCurIndex);
                recFragment.setRecMovieFocusAble();
            }
        }
        this.activity.mNavFocImageView.setVisibility(View.GONE);
    }
}
