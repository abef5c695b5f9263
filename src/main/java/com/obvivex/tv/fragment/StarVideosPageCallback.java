package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.entities.VideoBasePageInfo;

/**
 * Handles a page of star videos; append marks a next-page load rather than the first page.
 */
class StarVideosPageCallback implements VideoBasePageReplyListener {

    final StarDetailsVideosFragment fragment;
    private final boolean append;

    StarVideosPageCallback(StarDetailsVideosFragment starDetailsVideosFragment, boolean flag) {
        super();
        fragment = starDetailsVideosFragment;
        append = flag;
    }

    public void back(VideoBasePageInfo videobasepageinfo) {
        if (videobasepageinfo != null) {
            // loadingMore is cleared only on a non-null reply, so after a failure paging stays
            // blocked.
            fragment.loadingMore = false;
            if (fragment.pageInfo != null) {
                if (append) {
                    // starKey takes the old page's totalrecords before pageInfo is replaced.
                    fragment.starKey = fragment.pageInfo.totalrecords;
                    int totalRecords = 0;
                    try {
                        totalRecords = Integer.parseInt(fragment.pageInfo.totalrecords);
                    } catch (NumberFormatException e) {
                        totalRecords = 0;
                    }
                    fragment.listener.onBackCount(0, totalRecords);
                }
                fragment.pageInfo = videobasepageinfo;
            } else {
                fragment.pageInfo = videobasepageinfo;
            }
            if (fragment.pageInfo != null && fragment.pageInfo.videoBaseInfo !=null &&fragment.pageInfo.videoBaseInfo.size() > 0) {
                fragment.videoList.addAll(fragment.pageInfo.videoBaseInfo);
                fragment.updateData(fragment.videoList, append);
                // Load states used here are 1 for data, 4 for empty and 3 for failure.
                fragment.showState(1);
            } else {
                fragment.showState(4);
            }
        } else {
            fragment.showState(3);
        }
    }
}
