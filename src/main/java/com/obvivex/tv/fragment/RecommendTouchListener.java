/*
 * Turns a vertical swipe on the recommend view into a row animation: ACTION_DOWN records the start
 * point, and ACTION_UP compares raw deltas and slides the rows to 0 or to -effectY.
 */
package com.obvivex.tv.fragment;

import android.view.MotionEvent;
import android.view.View;

class RecommendTouchListener implements View.OnTouchListener {
    final VideoDetailsRecommendFragment fragment;

    RecommendTouchListener(VideoDetailsRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fragment.downX = event.getRawX();
                fragment.downY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                fragment.lastX = event.getRawX();
                fragment.lastY = event.getRawY();
                float xChange = fragment.lastX - fragment.downX;
                float yChange = fragment.lastY - fragment.downY;
                // Mostly horizontal swipes are ignored; e.g. down at y=500 and up at y=300 with an
                // x change of 40 gives yChange -200, so the rows move to -effectY.
                if (Math.abs(yChange) > Math.abs(xChange)) {
                    if (yChange > 0) {
                        fragment.activity.animationShowTwoRow(0);
                    } else if (yChange < 0) {
                        fragment.activity.animationShowTwoRow(-fragment.effectY);
                    }
                }
                break;
            default:
                break;
        }

        // Returning false leaves the touch unconsumed, so the view still handles it too.
        return false;
    }
}
