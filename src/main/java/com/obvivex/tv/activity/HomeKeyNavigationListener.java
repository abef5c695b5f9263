/*
 * Routes direction keys across the five home pages of the main pager, where position selects the
 * page the key came from. Key 2 focuses that position's nav button: recommend_btn, online_btn,
 * category_btn, my_obvivex_btn, then settingButton. Key 0 hands focus to the previous page's
 * fragment and key 1 to the next, and the pages form a ring, so setting comes before recommend.
 * Each neighbour is fetched from the home adapter at the current pager index plus or minus one and
 * cast to the fragment type the code expects there. Any other type throws ClassCastException.
 */
package com.obvivex.tv.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.fragment.HomeCategoryFragment;
import com.obvivex.tv.fragment.HomeMykankeFragment;
import com.obvivex.tv.fragment.HomeOnlineFragment;
import com.obvivex.tv.fragment.HomeRecMultipleFragment;
import com.obvivex.tv.fragment.HomeSettingFragment;

class HomeKeyNavigationListener implements DirectionKeyListener {
    final HomeFragmentActivity activity;

    HomeKeyNavigationListener(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKey(int key) {
    }

    @Override
    public void onKeyForPosition(int key, int position) {
        // Read once before the switch. For example, at index 2, key 0 fetches item 1 and key 1
        // fetches item 3.
        int curIndex = this.activity.mainViewPager.getCurrentItem();
        Fragment v;
        switch (position) {
            case 0:
                if (key == 2) {
                    ((ImageView) this.activity.findViewById(R.id.recommend_btn)).requestFocus();
                    return;
                } else if (key == 3) {
                    return;
                } else {
                    HomeSettingFragment homeSettingFragment;
                    if (key == 0) {
                        // At position 0 the previous page is taken to be the setting page, which
                        // closes the ring. At every position the previous page gets setFocuItem(1)
                        // and the next page setFocuItem(0).
                        homeSettingFragment = (HomeSettingFragment) this.activity.homeAdapter.instantiateItem(this.activity.mainViewPager, curIndex - 1);
                        homeSettingFragment.setFocuItem(1);
                        return;
                    } else if (key == 1) {
                        HomeOnlineFragment onlineFragment = (HomeOnlineFragment) this.activity.homeAdapter.instantiateItem(this.activity.mainViewPager, curIndex + 1);
                        onlineFragment.setFocuItem(0);
                        return;
                    } else {
                        return;
                    }
                }
            case 1:
                if (key == 2) {
                    ((ImageView) this.activity.findViewById(R.id.online_btn)).requestFocus();
                    return;
                } else if (key == 0) {
                    HomeRecMultipleFragment recFragment = (HomeRecMultipleFragment) this.activity.homeAdapter.instantiateItem(this.activity.mainViewPager, curIndex - 1);
                    recFragment.setFocuItem(1);
                    // Positions 1 and 2 also move the pager by one page, reading the current item
                    // again. Positions 0, 3 and 4 only set the neighbour's focus item and leave
                    // the page as it is.
                    int currentItem = this.activity.mainViewPager.getCurrentItem();
                    this.activity.mainViewPager.setCurrentItem(currentItem - 1);
                    return;
                } else if (key == 1) {
                    v = (Fragment) this.activity.homeAdapter.instantiateItem(this.activity.mainViewPager, curIndex + 1);
                    // The only type check in this listener: if the next item is not a
                    // HomeCategoryFragment, neither the focus nor the page changes.
                    if (v instanceof HomeCategoryFragment) {
                        ((HomeCategoryFragment) v).setFocuItem(0);
                        int item = this.activity.mainViewPager.getCurrentItem();
                        this.activity.mainViewPager.setCurrentItem(item + 1);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 2:
                if (key == 2) {
                    ((ImageView) this.activity.findViewById(R.id.category_btn)).requestFocus();
                    return;
                } else if (key == 0) {
                    HomeOnlineFragment onlineFragment = (HomeOnlineFragment) this.activity.homeAdapter.instantiateItem(this.activity.mainViewPager, curIndex - 1);
                    onlineFragment.setFocuItem(1);
                    int currentItem = this.activity.mainViewPager.getCurrentItem();
                    this.activity.mainViewPager.setCurrentItem(currentItem - 1);
                    return;
                } else if (key == 1) {
                    ((HomeMykankeFragment) this.activity.homeAdapter.instantiateItem(this.activity.mainViewPager, curIndex + 1)).setFocuItem(0);
                    curIndex = this.activity.mainViewPager.getCurrentItem();
                    this.activity.mainViewPager.setCurrentItem(curIndex + 1);
                    return;
                } else {
                    return;
                }
            case 3:
                if (key == 2) {
                    ((ImageView) this.activity.findViewById(R.id.my_obvivex_btn)).requestFocus();
                    return;
                } else if (key == 0) {
                    ((HomeCategoryFragment) this.activity.homeAdapter.instantiateItem(this.activity.mainViewPager, curIndex - 1)).setFocuItem(1);
                    return;
                } else if (key == 1) {
                    HomeSettingFragment homeSettingFragment = (HomeSettingFragment) this.activity.homeAdapter.instantiateItem(this.activity.mainViewPager, curIndex + 1);
                    homeSettingFragment.setFocuItem(0);
                    return;
                } else {
                    return;
                }
            case 4:
                if (key == 2) {
                    // Position 4 focuses the activity's settingButton field instead of looking up
                    // a view by id.
                    this.activity.settingButton.requestFocus();
                    return;
                } else if (key == 0) {
                    ((HomeMykankeFragment) this.activity.homeAdapter.instantiateItem(this.activity.mainViewPager, curIndex - 1)).setFocuItem(1);
                    return;
                } else if (key == 1) {
                    // At position 4 the next page is taken to be the recommend page, the other end
                    // of the ring.
                    HomeRecMultipleFragment recFragment = (HomeRecMultipleFragment) this.activity.homeAdapter.instantiateItem(this.activity.mainViewPager, curIndex + 1);
                    recFragment.setFocuItem(0);
                    return;
                } else {
                    return;
                }
            // Positions outside 0 to 4 are ignored.
            default:
        }
    }

    @Override
    public void onKeyForPosition(View v, int key, int position) {
    }

    @Override
    public void onPageCount(int page, int count) {
    }
}
