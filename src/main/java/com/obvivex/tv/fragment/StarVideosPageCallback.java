package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.entities.VideoBasePageInfo;

/**
 * Handles a page of star videos; append marks the first page (a refresh) rather than a next-page
 * load.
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
        // loadingMore is cleared on every reply, so paging goes on after a failure too.
        fragment.loadingMore = false;
        if (videobasepageinfo != null) {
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
        } else if (append) {
            fragment.showState(3);
        } else {
            // A failed next page keeps the list shown, and the next scroll asks for that page
            // again.
            fragment.pageIndex--;
        }
    }
}
