/*
 * Direction-key listener in which only key 2 does anything: it moves focus to the recommend nav
 * button. Keys 0 and 1 return early, and the position and page-count callbacks are empty.
 */
package com.obvivex.tv.activity;

import android.view.View;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.DirectionKeyListener;

class HomeKeyListener implements DirectionKeyListener {
    final HomeFragmentActivity activity;

    HomeKeyListener(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKey(int key) {
        if (key == 0) {
            return;
        }
        if (key == 1) {
            return;
        }
        // Key codes other than 0, 1 and 2 are ignored as well.
        if (key == 2) {
            ((ImageView) this.activity.findViewById(R.id.recommend_btn)).requestFocus();
        }
    }

    @Override
    public void onKeyForPosition(int key, int position) {
    }

    @Override
    public void onKeyForPosition(View v, int key, int position) {
    }

    @Override
    public void onPageCount(int page, int count) {
    }
}
