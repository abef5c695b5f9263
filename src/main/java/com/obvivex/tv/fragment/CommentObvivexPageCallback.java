package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.CommentPageListener;
import com.obvivex.tv.entities.CommentPageInfo;

/**
 * Caches a non-empty comment page under "obvivex" and shows it; an empty page gives state 4 and a
 * null gives state 3.
 */
class CommentObvivexPageCallback implements CommentPageListener {

	final VideoDetailsCommentObvivexFragment fragment;

	CommentObvivexPageCallback(
			VideoDetailsCommentObvivexFragment videodetailscommentkankefragment) {
		super();
		fragment = videodetailscommentkankefragment;
	}

	public void back(CommentPageInfo pageInfo) {
		if (pageInfo != null) {
			// commentList is assumed non-null whenever pageInfo is not null.
			if (pageInfo.commentList.size() > 0) {
				fragment.showState(1);
				fragment.activity.commentPageInfoHasMap.put("obvivex", pageInfo);
				fragment.commentPage = pageInfo;
				fragment.updateList(pageInfo.commentList);
			} else {
				fragment.showState(4);
			}
		} else {
			fragment.showState(3);
		}
	}
}
