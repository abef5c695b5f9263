/*
 * Page listener for the collection pager. It sets isScrolling for scroll states 1 and 2 and clears
 * it for 0. On selection it stores the page index, updates the page count display, and shows the
 * left and right arrows except at the first and last page.
 */
package com.obvivex.tv.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.obvivex.tv.common.utils.Logger2;

class MVCollectPageListener implements ViewPager.OnPageChangeListener {

    final MVCollectActivity activity;

    MVCollectPageListener(MVCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int status) {
        switch (status) {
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

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int index) {
        Logger2.debug(MVCollectActivity.logTag, "ViewPager + onPageSelected index : " + index);
        this.activity.pageIndex = index;
        this.activity.setCount(index, this.activity.adapter.getCount());
        // For example, with 3 pages, index 0 hides the left arrow and index 2 hides the right one.
        // With a single page, both arrows are hidden.
        if (index == 0) {
            this.activity.arrowLeft.setVisibility(View.INVISIBLE);
        } else {
            this.activity.arrowLeft.setVisibility(View.VISIBLE);
        }
        if (this.activity.adapter == null) {
            return;
        }
        // The last index is the count minus one, so an adapter with count 0 never matches and the
        // right arrow stays visible.
        if (this.activity.adapter.getCount() - 1 == index) {
            this.activity.arrowRight.setVisibility(View.INVISIBLE);
        } else {
            this.activity.arrowRight.setVisibility(View.VISIBLE);
        }
    }
}
