package com.obvivex.tv.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * 193 loads hot plays, 192 loads recommendations and marks data loaded, and 191 restores grid
 * focus.
 */
class RecommendHandler extends Handler {

    final VideoDetailsRecommendFragment fragment;
    
    RecommendHandler(VideoDetailsRecommendFragment videodetailsrecommendfragment) {
        super();
        fragment = videodetailsrecommendfragment;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 193:
                fragment.loadHotPlay();
                break;

            case 191:
                fragment.gridView.requestFocus();
                // The saved position must be within the adapter count; -1 means no position was
                // saved.
                if (fragment.focusedPosition > -1 && fragment.focusedPosition < fragment.gridView.getCount()) {
                    fragment.gridView.setSelection(fragment.focusedPosition);
                    fragment.activity.isScrolling = false;
                    fragment.activity.isPagerScrolling = true;
                    // Child views only exist for visible rows, so the fly image is moved only when
                    // the position has a child view.
                    if (fragment.gridView.getChildCount() > fragment.focusedPosition) {
                        fragment.adjustFlyImage();
                        fragment.gridView.setFirstFocus(fragment.gridView.getChildAt(fragment.focusedPosition));
                        // 0 is View.VISIBLE.
                        fragment.gridView.setEffectFlyVisible(0);
                    }
                }
                break;

            case 192:
                fragment.loadRecommend();
                fragment.dataLoaded = true;
                break;
        }
    }
}
