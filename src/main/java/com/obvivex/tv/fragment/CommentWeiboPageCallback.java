/*
 * Receives a page of comments for the weibo tab. A non-empty page is shown with state 1, cached in
 * the activity's map under "weibo_sina", stored as the current page and pushed to the list. An
 * empty page shows state 4, and a null page shows state 3.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.CommentPageListener;
import com.obvivex.tv.entities.CommentPageInfo;

class CommentWeiboPageCallback implements CommentPageListener {

    final VideoDetailsCommentWeiboFragment fragment;

    CommentWeiboPageCallback(VideoDetailsCommentWeiboFragment videodetailscommentweibofragment) {
        super();
        fragment = videodetailscommentweibofragment;
    }

    public void back(CommentPageInfo commentpageinfo) {
        if (commentpageinfo != null) {
            if (commentpageinfo.commentList.size() > 0) {
                fragment.showState(1);
                // The key is fixed, so each non-empty page replaces the one cached before it for
                // this source.
                fragment.activity.commentPageInfoHasMap.put("weibo_sina", commentpageinfo);
                fragment.commentPage = commentpageinfo;
                fragment.updateList(commentpageinfo.commentList);
            } else {
                fragment.showState(4);
            }
        } else {
            fragment.showState(3);
        }
    }
}
