/*
 * Turns a zero-based page cursor into a one-based page number and loads that page of the drama
 * list.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.IntOnBackListener;

class DramaEpisodeCallback implements IntOnBackListener {

    final VideoDetailsDramaFragment fragment;
    
    DramaEpisodeCallback(VideoDetailsDramaFragment videodetailsdramafragment) {
        super();
        fragment = videodetailsdramafragment;
    }

    public void OnBack(int pageCursor) {
        // Example: cursor 0 sets both currentPage and pageCursor to 1, then loads page 1 with the
        // fragment's pageSize.
        fragment.currentPage = pageCursor + 1;
        fragment.pageCursor = pageCursor + 1;
        fragment.loadPage(fragment.currentPage, fragment.pageSize);
    }
}
