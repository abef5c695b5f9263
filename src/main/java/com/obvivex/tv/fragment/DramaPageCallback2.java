/*
 * Does the same work as DramaEpisodeCallback through IntResultListener: a zero-based cursor
 * becomes a one-based page, which is then loaded.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.IntResultListener;

class DramaPageCallback2 implements IntResultListener {

    final VideoDetailsDramaFragment fragment;

    DramaPageCallback2(VideoDetailsDramaFragment videodetailsdramafragment) {
        super();
        fragment = videodetailsdramafragment;
    }

    public void back(int pageCursor) {
        // Example: cursor 2 sets both currentPage and pageCursor to 3 and loads page 3.
        fragment.currentPage = pageCursor + 1;
        fragment.pageCursor = pageCursor + 1;
        fragment.loadPage(fragment.currentPage, fragment.pageSize);
    }
}
