/*
 * Caches the name and content views of one reply row built by
 * CommentExpandableAdapter.getChildView.
 */
package com.obvivex.tv.adapter;

import com.obvivex.tv.widget.CustomTextView;

class CommentChildViewHolder {

	final CommentExpandableAdapter adapter;

	CustomTextView nameView;

	CustomTextView contentView;

	CommentChildViewHolder(CommentExpandableAdapter adapter) {
		this.adapter = adapter;
	}

}
