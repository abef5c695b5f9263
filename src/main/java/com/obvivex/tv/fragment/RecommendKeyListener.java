/*
 * Handles direction keys from the recommend grid; only onKeyForPosition with direction 2 or 4 does
 * anything, and the other callbacks are empty.
 */
package com.obvivex.tv.fragment;

import android.view.View;

import com.obvivex.tv.callback.DirectionKeyListener;

class RecommendKeyListener implements DirectionKeyListener {
    final VideoDetailsRecommendFragment fragment;

    RecommendKeyListener(VideoDetailsRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKey(int direction) {

    }

    @Override
    public void onKeyForPosition(int direction, int position) {
        if (direction != 2 && direction != 4) {
            return;
        }

        if (fragment.activity != null) {
            // Drops any pending MSG_SET_FOCUS before moving the rows to 0, so a queued message
            // cannot act after focus has gone to the pager.
            fragment.mHandler.removeMessages(VideoDetailsRecommendFragment.MSG_SET_FOCUS);
            // Only with an attached activity are the rows moved back to offset 0 and the pager
            // marked as focused.
            fragment.activity.animationShowTwoRow(0);
            fragment.activity.isPagerFocus = true;
        }
        // The fly effect is hidden even when the activity is null, and focus is handed on with
        // direction 2 and fragment.num, not the incoming direction or position.
        fragment.gridView.setEffectFlyVisible(View.GONE);
        if (fragment.focusInter != null) {
            fragment.focusInter.onKeyForPosition(2, fragment.num);
        }
    }

    @Override
    public void onKeyForPosition(View view, int position, int direction) {

    }

    @Override
    public void onPageCount(int position, int direction) {

    }
}
