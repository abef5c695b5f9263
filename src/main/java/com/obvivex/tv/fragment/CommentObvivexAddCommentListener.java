/*
 * Reloads the obvivex comment list after a comment is added, but only when the add succeeded.
 */
package com.obvivex.tv.fragment;

import android.widget.LinearLayout;

import com.obvivex.tv.common.utils.VideoTypeCode;
import com.obvivex.tv.widget.OnkeyDownViewPager;

class CommentObvivexAddCommentListener implements AddCommentCallback {

    final VideoDetailsCommentObvivexFragment fragment;

    CommentObvivexAddCommentListener(VideoDetailsCommentObvivexFragment videodetailscommentkankefragment) {
        super();
        fragment = videodetailscommentkankefragment;
    }

    public void addCommentBack(boolean flag, OnkeyDownViewPager onkeydownviewpager, LinearLayout linearlayout) {
        if (flag) {
            // Requests page 1 again for the current video, deriving the video type from its
            // classId. The pager and layout arguments are not used.
            fragment.loadComments(true, 1, fragment.videoDetail.id, VideoTypeCode.getVideoType(fragment.videoDetail.classId));
        }
    }
}
