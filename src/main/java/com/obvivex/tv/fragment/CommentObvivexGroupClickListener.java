/*
 * Group click listener for the obvivex comment list that consumes every group click.
 */
package com.obvivex.tv.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class CommentObvivexGroupClickListener implements ExpandableListView.OnGroupClickListener {

	final VideoDetailsCommentObvivexFragment fragment;

	CommentObvivexGroupClickListener(
			VideoDetailsCommentObvivexFragment videodetailscommentkankefragment) {
		super();
		fragment = videodetailscommentkankefragment;
	}

	public boolean onGroupClick(ExpandableListView expandablelistview,
			View view, int i, long l) {
		// Returning true stops the ExpandableListView from expanding or collapsing the group when
		// it is clicked.
		return true;
	}
}
