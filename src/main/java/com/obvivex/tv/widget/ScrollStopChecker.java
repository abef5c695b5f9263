/*
 * Polls the scroll view to tell when scrolling has stopped. Each run compares getScrollY with the
 * lastScrollY saved on the owner. An unchanged value reports scroll type 1 and stops polling. A
 * changed value reports 3, saves the new Y and reposts itself after scrollDelay.
 */
package com.obvivex.tv.widget;

import com.obvivex.tv.common.utils.Logger2;

class ScrollStopChecker implements Runnable {
    final ObservableScrollView owner;

    ScrollStopChecker(ObservableScrollView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Logger2.d("View", "getScrollY()" + owner.getScrollY() + ",getScrollX()" + owner.getScrollX() + ",currentY:" + owner.lastScrollY);

        int newY = owner.getScrollY();
        // Example: lastScrollY 200 and scrollY 260 reports 3, stores 260 and checks again; if the
        // next run still reads 260 it reports 1 and stops.
        if (owner.lastScrollY == newY) {
            owner.scrollType = 1;
            if (owner.scrollViewListener != null) {
                owner.scrollViewListener.onScrollType(owner.scrollType);
            }
            owner.handler.removeCallbacks(this);
        } else {
            owner.scrollType = 3;
            if (owner.scrollViewListener != null) {
                owner.scrollViewListener.onScrollType(owner.scrollType);
            }
            owner.lastScrollY = owner.getScrollY();
            owner.handler.postDelayed(this, owner.scrollDelay);
        }
    }
}
