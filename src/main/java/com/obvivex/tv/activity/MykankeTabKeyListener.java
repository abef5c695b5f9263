/*
 * Key listener for the Mykanke tab: on a DPAD_DOWN key-down it fetches that page's
 * HomeMykankeFragment from the home adapter and moves focus to its item 2, consuming the event.
 */
package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.adapter.HomeFragmentAdapter;
import com.obvivex.tv.fragment.HomeMykankeFragment;

class MykankeTabKeyListener implements View.OnKeyListener{
    final HomeFragmentActivity activity;

    MykankeTabKeyListener(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        int action = event.getAction();
        if(action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN){
            // instantiateItem hands back the fragment already held for MYKANKEY_FLAG when there is
            // one, and the cast relies on HomeFragmentAdapter.getItem building a
            // HomeMykankeFragment for position 3.
            HomeMykankeFragment currentFragment = (HomeMykankeFragment) activity.homeAdapter.instantiateItem(activity.mainViewPager, HomeFragmentAdapter.MYKANKEY_FLAG);
            currentFragment.setFocuItem(2);
            return true;
        }
        // Returning false lets key-up events and other keys reach default handling.
        return false;
    }
}
