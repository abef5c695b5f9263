/*
 * Gives focus to the movie list on the recommend pager's current page, which must be a
 * HomeRecMovieFragment. It then makes the recommend nav layout non-focusable again, undoing what
 * RecCategoryClickHandler set.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.fragment.HomeRecMovieFragment;

class RecMovieFocusRunnable implements Runnable {
    final HomeFragmentActivity activity;

    RecMovieFocusRunnable(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int curIndex = this.activity.recommendViewPager.getCurrentItem();
        HomeRecMovieFragment recFragment = (HomeRecMovieFragment) this.activity.recommendAdapter.instantiateItem(this.activity.recommendViewPager, curIndex);
        recFragment.setRecMovieFocusAble();
        this.activity.recommendNavLayout.setFocusable(false);
        this.activity.recommendNavLayout.setFocusableInTouchMode(false);
    }
}
