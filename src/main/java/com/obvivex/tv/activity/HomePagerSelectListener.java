/*
 * Keeps the nav bar in step with the main pager. It tracks isScrolling the same way as the other
 * home pager listener. On each page selection, the current nav index, the selected nav item and
 * the focused button follow the page.
 */
package com.obvivex.tv.activity;

import android.support.v4.view.ViewPager;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.widget.OnKeyDownImageView;

class HomePagerSelectListener implements ViewPager.OnPageChangeListener {
    final HomeFragmentActivity activity;

    HomePagerSelectListener(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        switch (arg0) {
            case 1:
                this.activity.isScrolling = true;
                return;
            case 2:
                this.activity.isScrolling = true;
                return;
            case 0:
                this.activity.isScrolling = false;
                return;
            default:
                return;
        }
    }

    @Override
    public void onPageSelected(int position) {
        Logger2.debug(HomeFragmentActivity.TAG, "mViewPager -- onPageSelected : " + position);
        // The modulo maps any page index onto five nav slots; for example, page 7 gives nav index
        // 2. navButtonIds needs at least five entries.
        this.activity.currentNavIndex = position % 5;
        this.activity.selectNavItem(this.activity.currentNavIndex);
        OnKeyDownImageView currentButton = (OnKeyDownImageView) this.activity.findViewById(this.activity.navButtonIds[this.activity.currentNavIndex]);
        // The animated focus move runs only when the matching button is not already focused.
        if (!currentButton.isFocused()) {
            this.activity.moveFocusToViewAnimated(currentButton, false, true);
        }
    }
}
