/*
 * Applies a recommendation page: a page count above zero stores the page on the activity, fills
 * the adapter, clears the selection and sets load state 1; otherwise the fragment is sent
 * GET_HOT_PALY_DATA.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.entities.VideoBasePageInfo;

class RecommendPageCallback implements VideoBasePageReplyListener {
    final VideoDetailsRecommendFragment fragment;

    RecommendPageCallback(VideoDetailsRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void back(VideoBasePageInfo info) {
        try {
            if (info != null) {
                // A null or non-numeric totalPage makes parseInt throw, and the catch sends the
                // same message as a zero count.
                int pageCount = Integer.parseInt(info.totalPage);
                if (pageCount > 0) {
                    fragment.activity.recommendBasePageInfo = info;
                    fragment.adapter.setItem(info.videoBaseInfo);
                    fragment.gridView.setSelection(-1);
                    fragment.setLoadState(1);
                } else {
                    fragment.mHandler.sendEmptyMessage(VideoDetailsRecommendFragment.GET_HOT_PALY_DATA);
                }
            } else {
                fragment.mHandler.sendEmptyMessage(VideoDetailsRecommendFragment.GET_HOT_PALY_DATA);
            }
        } catch (Exception e) {
            fragment.mHandler.sendEmptyMessage(VideoDetailsRecommendFragment.GET_HOT_PALY_DATA);
        }
    }
}
