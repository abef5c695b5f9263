/*
 * Follows the news navigation pager. It redraws the navigation layout while scrolling, sets focus
 * in the newly selected page and records in isScrolling whether the pager is moving.
 */
package com.obvivex.tv.activity;

import android.support.v4.view.ViewPager;

import com.obvivex.tv.fragment.NewsNavigationItemFragment;

class NewsNavigationPageListener implements ViewPager.OnPageChangeListener {
    final NewsNavigationActivity activity;

    NewsNavigationPageListener(NewsNavigationActivity newsNavigationActivity) {
        this.activity = newsNavigationActivity;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.activity.navigationLayout != null) {
            this.activity.navigationLayout.invalidate();
        }
    }

    public void onPageSelected(int state) {
        // instantiateItem returns the page's fragment. Moving to a lower index sets right focus
        // and any other move sets left focus, e.g. going from page 2 to page 1 calls
        // setRightFocus.
        NewsNavigationItemFragment fragment = (NewsNavigationItemFragment) this.activity.pagerAdapter.instantiateItem(this.activity.viewPager, state);
        if (state < this.activity.selectedPage) {
            fragment.setRightFocus();
        } else {
            fragment.setLeftFocus();
        }
        this.activity.selectedPage = state;
    }

    public void onPageScrollStateChanged(int state) {
        // States 1 and 2 (dragging and settling) set isScrolling, and 0 (idle) clears it.
        switch (state) {
            case 0:
                this.activity.isScrolling = false;
                return;
            case 1:
                this.activity.isScrolling = true;
                return;
            case 2:
                this.activity.isScrolling = true;
                return;
            default:
                return;
        }
    }
}
