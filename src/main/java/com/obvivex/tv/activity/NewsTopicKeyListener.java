/*
 * Direction-key listener for the news topic screen that acts only in onKey; page counts and
 * position keys are ignored.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.callback.DirectionKeyListener;

class NewsTopicKeyListener implements DirectionKeyListener {
    final NewsTopicActivity activity;

    NewsTopicKeyListener(NewsTopicActivity newsTopicActivity) {
        this.activity = newsTopicActivity;
    }

    public void onPageCount(int currentPage, int pageCount) {
    }

    public void onKeyForPosition(View itemView, int position, int keyCode) {
    }

    public void onKeyForPosition(int position, int keyCode) {
    }

    public void onKey(int keyCode) {
        switch (keyCode) {
            // Key code 3 starts the scroll view's runnable; any other code does nothing.
            case 3:
                this.activity.scrollView.startRunnable();
                return;
            default:
                return;
        }
    }
}
