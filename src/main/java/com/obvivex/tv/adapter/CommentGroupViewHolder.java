/*
 * Caches the avatar, name, time and content views of one top-level comment row in
 * CommentExpandableAdapter.
 */
package com.obvivex.tv.adapter;

import android.widget.ImageView;

import com.obvivex.tv.widget.CustomTextView;

class CommentGroupViewHolder {

	final CommentExpandableAdapter adapter;

	ImageView logo;

	CustomTextView nameView;

	CustomTextView timeView;

	CustomTextView contentView;

	CommentGroupViewHolder(CommentExpandableAdapter adapter) {
		this.adapter = adapter;
	}

}
