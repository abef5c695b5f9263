/*
 * Runs recommend fragment steps on the thread whose looper this Handler was created with, choosing
 * the step by message code. Unknown codes do nothing.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * GET_HOT_PALY_DATA loads hot plays, MSG_USER_VISIBLE loads recommendations and marks data
 * loaded, and MSG_SET_FOCUS restores grid focus.
 */
class RecommendHandler extends Handler {

    final VideoDetailsRecommendFragment fragment;
    
    RecommendHandler(VideoDetailsRecommendFragment videodetailsrecommendfragment) {
        super();
        fragment = videodetailsrecommendfragment;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case VideoDetailsRecommendFragment.GET_HOT_PALY_DATA:
                fragment.loadHotPlay();
                break;

            case VideoDetailsRecommendFragment.MSG_SET_FOCUS:
                // Focus is requested first. The selection is restored only when focusedPosition
                // lies in 0..count-1, so a value of -1 leaves the selection unchanged.
                fragment.gridView.requestFocus();
                if (fragment.focusedPosition > -1 && fragment.focusedPosition < fragment.gridView.getCount()) {
                    fragment.gridView.setSelection(fragment.focusedPosition);
                    // The activity's scroll flags are updated whenever a saved selection is
                    // restored.
                    fragment.activity.isScrolling = false;
                    fragment.activity.isPagerScrolling = true;
                    // getChildAt indexes attached views, not adapter positions. So the fly image
                    // and first focus are set only when the saved position is below the attached
                    // child count. For example, position 12 with 8 attached children skips this
                    // block.
                    if (fragment.gridView.getChildCount() > fragment.focusedPosition) {
                        fragment.adjustFlyImage();
                        fragment.gridView.setFirstFocus(fragment.gridView.getChildAt(fragment.focusedPosition));
                        // 0 is View.VISIBLE.
                        fragment.gridView.setEffectFlyVisible(0);
                    }
                }
                break;

            case VideoDetailsRecommendFragment.MSG_USER_VISIBLE:
                // dataLoaded is set right after loadRecommend is called, not when its data
                // arrives.
                fragment.loadRecommend();
                fragment.dataLoaded = true;
                break;
        }
    }
}
