/*
 * Turns a recommendation reply straight into a load state, sending no handler message.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.entities.VideoBasePageInfo;

class RecommendPageRetryCallback implements VideoBasePageReplyListener {
    final VideoDetailsRecommendFragment fragment;

    RecommendPageRetryCallback(VideoDetailsRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void back(VideoBasePageInfo result) {
        // States used: 1 for a page count above zero, 4 for a zero, negative or unparseable
        // totalPage, and 3 for a null reply.
        if (result != null) {
            try {
                int pageCount = Integer.parseInt(result.totalPage);
                if (pageCount > 0) {
                    fragment.activity.recommendBasePageInfo = result;
                    fragment.adapter.setItem(result.videoBaseInfo);
                    // Selection -1 leaves no item selected after the adapter is refilled.
                    fragment.gridView.setSelection(-1);
                    fragment.setLoadState(1);
                } else {
                    fragment.setLoadState(4);
                }
            } catch (Exception e) {
                fragment.setLoadState(4);
            }

        } else {
            fragment.setLoadState(3);
        }
    }
}
